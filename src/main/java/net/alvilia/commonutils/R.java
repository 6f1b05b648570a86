package net.alvilia.commonutils;

public final class R {
    public static final class drawable {
        public static final int ic_launcher=0x7f020018;
        public static final int tile=0x7f02001f;
    }
    public static final class id {
        public static final int ad_holder=0x7f070014;
        public static final int linearLayout=0x7f070017;
        public static final int webview=0x7f070015;
        public static final int webview_progress_bar_linlayout=0x7f070016;
    }
    public static final class layout {
        public static final int ad_bottom=0x7f030000;
        public static final int main=0x7f030001;
    }
    public static final class string {
        public static final int app_name=0x7f050020;
        public static final int dialog_title=0x7f050023;
        public static final int later=0x7f050026;
        public static final int market_search_url=0x7f050028;
        public static final int no_thanks=0x7f050027;
        public static final int rate=0x7f050025;
        public static final int rate_message=0x7f050024;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f040005;
        public static final int AppTheme=0x7f040006;
    }
}
