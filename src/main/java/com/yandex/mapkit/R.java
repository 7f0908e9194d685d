package com.yandex.mapkit;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int font = 0x7f0401db;
        public static final int fontProviderAuthority = 0x7f0401dd;
        public static final int fontProviderCerts = 0x7f0401de;
        public static final int fontProviderFetchStrategy = 0x7f0401df;
        public static final int fontProviderFetchTimeout = 0x7f0401e0;
        public static final int fontProviderPackage = 0x7f0401e1;
        public static final int fontProviderQuery = 0x7f0401e2;
        public static final int fontStyle = 0x7f0401e4;
        public static final int fontWeight = 0x7f0401e6;
        public static final int movable = 0x7f04031f;
        public static final int noninteractive = 0x7f04032c;
        public static final int renderDebug = 0x7f040383;
        public static final int vulkanEnabled = 0x7f0404b1;
    }

    public static final class bool {
        private bool() {}

        public static final int abc_action_bar_embed_tabs = 0x7f050000;
    }

    public static final class color {
        private color() {}

        public static final int notification_action_color_filter = 0x7f060264;
        public static final int notification_icon_bg_color = 0x7f060265;
        public static final int ripple_material_light = 0x7f060278;
        public static final int secondary_text_default_material_light = 0x7f06027a;
    }

    public static final class dimen {
        private dimen() {}

        public static final int compat_button_inset_horizontal_material = 0x7f070063;
        public static final int compat_button_inset_vertical_material = 0x7f070064;
        public static final int compat_button_padding_horizontal_material = 0x7f070065;
        public static final int compat_button_padding_vertical_material = 0x7f070066;
        public static final int compat_control_corner_material = 0x7f070067;
        public static final int notification_action_icon_size = 0x7f07025d;
        public static final int notification_action_text_size = 0x7f07025e;
        public static final int notification_big_circle_margin = 0x7f07025f;
        public static final int notification_content_margin_start = 0x7f070260;
        public static final int notification_large_icon_height = 0x7f070261;
        public static final int notification_large_icon_width = 0x7f070262;
        public static final int notification_main_column_padding_top = 0x7f070263;
        public static final int notification_media_narrow_margin = 0x7f070264;
        public static final int notification_right_icon_size = 0x7f070265;
        public static final int notification_right_side_padding_top = 0x7f070266;
        public static final int notification_small_icon_background_padding = 0x7f070267;
        public static final int notification_small_icon_size_as_large = 0x7f070268;
        public static final int notification_subtext_size = 0x7f070269;
        public static final int notification_top_pad = 0x7f07026a;
        public static final int notification_top_pad_large_text = 0x7f07026b;
    }

    public static final class drawable {
        private drawable() {}

        public static final int notification_action_background = 0x7f0800db;
        public static final int notification_bg = 0x7f0800dc;
        public static final int notification_bg_low = 0x7f0800dd;
        public static final int notification_bg_low_normal = 0x7f0800de;
        public static final int notification_bg_low_pressed = 0x7f0800df;
        public static final int notification_bg_normal = 0x7f0800e0;
        public static final int notification_bg_normal_pressed = 0x7f0800e1;
        public static final int notification_icon_background = 0x7f0800e2;
        public static final int notification_template_icon_bg = 0x7f0800e3;
        public static final int notification_template_icon_low_bg = 0x7f0800e4;
        public static final int notification_tile_bg = 0x7f0800e5;
        public static final int notify_panel_notification_icon_bg = 0x7f0800e6;
        public static final int yandex_logo_en = 0x7f080101;
        public static final int yandex_logo_en_white = 0x7f080102;
        public static final int yandex_logo_ru = 0x7f080103;
        public static final int yandex_logo_ru_white = 0x7f080104;
    }

    public static final class id {
        private id() {}

        public static final int action_container = 0x7f0a0042;
        public static final int action_divider = 0x7f0a0044;
        public static final int action_image = 0x7f0a0045;
        public static final int action_text = 0x7f0a004b;
        public static final int actions = 0x7f0a004c;
        public static final int async = 0x7f0a0068;
        public static final int blocking = 0x7f0a0078;
        public static final int chronometer = 0x7f0a00c2;
        public static final int forever = 0x7f0a0164;
        public static final int icon = 0x7f0a017c;
        public static final int icon_group = 0x7f0a017f;
        public static final int info = 0x7f0a018c;
        public static final int italic = 0x7f0a018f;
        public static final int line1 = 0x7f0a01ac;
        public static final int line3 = 0x7f0a01ad;
        public static final int normal = 0x7f0a0228;
        public static final int notification_background = 0x7f0a022a;
        public static final int notification_main_column = 0x7f0a022b;
        public static final int notification_main_column_container = 0x7f0a022c;
        public static final int right_icon = 0x7f0a0270;
        public static final int right_side = 0x7f0a0271;
        public static final int tag_transition_group = 0x7f0a02e2;
        public static final int text = 0x7f0a02ea;
        public static final int text2 = 0x7f0a02eb;
        public static final int time = 0x7f0a0302;
        public static final int title = 0x7f0a0304;
    }

    public static final class integer {
        private integer() {}

        public static final int status_bar_notification_info_maxnum = 0x7f0b0036;
    }

    public static final class layout {
        private layout() {}

        public static final int notification_action = 0x7f0d00d8;
        public static final int notification_action_tombstone = 0x7f0d00d9;
        public static final int notification_template_custom_big = 0x7f0d00e0;
        public static final int notification_template_icon_group = 0x7f0d00e1;
        public static final int notification_template_part_chronometer = 0x7f0d00e5;
        public static final int notification_template_part_time = 0x7f0d00e6;
    }

    public static final class string {
        private string() {}

        public static final int status_bar_notification_info_overflow = 0x7f1101a4;
    }

    public static final class style {
        private style() {}

        public static final int TextAppearance_Compat_Notification = 0x7f1201e3;
        public static final int TextAppearance_Compat_Notification_Info = 0x7f1201e4;
        public static final int TextAppearance_Compat_Notification_Line2 = 0x7f1201e6;
        public static final int TextAppearance_Compat_Notification_Time = 0x7f1201e9;
        public static final int TextAppearance_Compat_Notification_Title = 0x7f1201eb;
        public static final int Widget_Compat_NotificationActionContainer = 0x7f120345;
        public static final int Widget_Compat_NotificationActionText = 0x7f120346;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] FontFamily = {
            0x7f0401dd, 0x7f0401de, 0x7f0401df, 0x7f0401e0, 0x7f0401e1, 0x7f0401e2,
            0x7f0401e3
        };

        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int FontFamily_fontProviderSystemFontFamily = 6;

        public static final int[] FontFamilyFont = {
            0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f0401db,
            0x7f0401e4, 0x7f0401e5, 0x7f0401e6, 0x7f0404a1
        };

        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;

        public static final int[] PlatformView = {
            0x7f04031f, 0x7f04032c, 0x7f040383, 0x7f0404b1
        };

        public static final int PlatformView_movable = 0;
        public static final int PlatformView_noninteractive = 1;
        public static final int PlatformView_renderDebug = 2;
        public static final int PlatformView_vulkanEnabled = 3;
    }
}
