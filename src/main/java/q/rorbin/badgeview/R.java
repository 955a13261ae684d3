package q.rorbin.badgeview;

public final class R {
  private R() {
    // Do nothing.
  }

  public static final class string {
    private string() {
      // Do nothing.
    }
    public static final int app_name = 2131689551;
  }
}
