package com.avos.avospush;

public final class R {
    private R() {}

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131689757;

        private string() {}
    }

    public static final class layout {
        public static final int notification_action = 2131427808;
        public static final int notification_action_tombstone = 2131427809;
        public static final int notification_media_action = 2131427810;
        public static final int notification_media_cancel_action = 2131427811;
        public static final int notification_template_big_media = 2131427812;
        public static final int notification_template_big_media_custom = 2131427813;
        public static final int notification_template_big_media_narrow = 2131427814;
        public static final int notification_template_big_media_narrow_custom = 2131427815;
        public static final int notification_template_custom_big = 2131427816;
        public static final int notification_template_icon_group = 2131427817;
        public static final int notification_template_lines_media = 2131427818;
        public static final int notification_template_media = 2131427819;
        public static final int notification_template_media_custom = 2131427820;
        public static final int notification_template_part_chronometer = 2131427821;
        public static final int notification_template_part_time = 2131427822;

        private layout() {}
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131361798;
        public static final int status_bar_notification_info_maxnum = 2131361804;

        private integer() {}
    }

    public static final class id {
        public static final int action0 = 2131296300;
        public static final int action_container = 2131296308;
        public static final int action_divider = 2131296310;
        public static final int action_image = 2131296311;
        public static final int action_text = 2131296317;
        public static final int actions = 2131296318;
        public static final int cancel_action = 2131296504;
        public static final int chronometer = 2131296571;
        public static final int end_padder = 2131296759;
        public static final int icon = 2131296881;
        public static final int icon_group = 2131296882;
        public static final int info = 2131296919;
        public static final int line1 = 2131297021;
        public static final int line3 = 2131297022;
        public static final int media_actions = 2131297081;
        public static final int normal = 2131297157;
        public static final int notification_background = 2131297167;
        public static final int notification_main_column = 2131297168;
        public static final int notification_main_column_container = 2131297169;
        public static final int right_icon = 2131297383;
        public static final int right_side = 2131297384;
        public static final int status_bar_latest_event_content = 2131297603;
        public static final int text = 2131297672;
        public static final int text2 = 2131297674;
        public static final int time = 2131297703;
        public static final int title = 2131297708;

        private id() {}
    }

    public static final class drawable {
        public static final int notification_action_background = 2131231361;
        public static final int notification_bg = 2131231362;
        public static final int notification_bg_low = 2131231363;
        public static final int notification_bg_low_normal = 2131231364;
        public static final int notification_bg_low_pressed = 2131231365;
        public static final int notification_bg_normal = 2131231366;
        public static final int notification_bg_normal_pressed = 2131231367;
        public static final int notification_icon_background = 2131231368;
        public static final int notification_template_icon_bg = 2131231369;
        public static final int notification_template_icon_low_bg = 2131231370;
        public static final int notification_tile_bg = 2131231371;
        public static final int notify_panel_notification_icon_bg = 2131231372;

        private drawable() {}
    }

    public static final class dimen {
        public static final int notification_action_icon_size = 2131165350;
        public static final int notification_action_text_size = 2131165351;
        public static final int notification_big_circle_margin = 2131165352;
        public static final int notification_content_margin_start = 2131165353;
        public static final int notification_large_icon_height = 2131165354;
        public static final int notification_large_icon_width = 2131165355;
        public static final int notification_main_column_padding_top = 2131165356;
        public static final int notification_media_narrow_margin = 2131165357;
        public static final int notification_right_icon_size = 2131165358;
        public static final int notification_right_side_padding_top = 2131165359;
        public static final int notification_small_icon_background_padding = 2131165360;
        public static final int notification_small_icon_size_as_large = 2131165361;
        public static final int notification_subtext_size = 2131165362;
        public static final int notification_top_pad = 2131165363;
        public static final int notification_top_pad_large_text = 2131165364;

        private dimen() {}
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131099812;
        public static final int notification_icon_bg_color = 2131099813;
        public static final int notification_material_background_media_default_color = 2131099814;
        public static final int primary_text_default_material_dark = 2131099832;
        public static final int ripple_material_light = 2131099849;
        public static final int secondary_text_default_material_dark = 2131099862;
        public static final int secondary_text_default_material_light = 2131099863;

        private color() {}
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;

        private bool() {}
    }
}
