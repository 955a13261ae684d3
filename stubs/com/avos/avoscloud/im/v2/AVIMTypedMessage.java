// Stand-in for the LeanCloud IM SDK (not served): the type of an instant message carried by an
// event; no IM service runs here.
package com.avos.avoscloud.im.v2;

public class AVIMTypedMessage {
}
