package app.OblaVex;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int bama1=0x7f020000;
        public static final int bama10=0x7f020001;
        public static final int bama2=0x7f020002;
        public static final int bama3=0x7f020003;
        public static final int bama4=0x7f020004;
        public static final int bama5=0x7f020005;
        public static final int bama6=0x7f020006;
        public static final int bama7=0x7f020007;
        public static final int bama8=0x7f020008;
        public static final int bama9=0x7f020009;
        public static final int data=0x7f02000a;
        public static final int databg=0x7f02000b;
        public static final int endgame=0x7f02000c;
        public static final int home=0x7f02000d;
        public static final int homebg=0x7f02000e;
        public static final int homewallpaper=0x7f02000f;
        public static final int ic_launcher=0x7f020010;
        public static final int llama1=0x7f020011;
        public static final int llama2=0x7f020012;
        public static final int llama3=0x7f020013;
        public static final int llama4=0x7f020014;
        public static final int llama5=0x7f020015;
        public static final int llama6=0x7f020016;
        public static final int llama7=0x7f020017;
        public static final int llama8=0x7f020018;
        public static final int llama9=0x7f020019;
        public static final int llamaselect=0x7f02001a;
        public static final int mutepic=0x7f02001b;
        public static final int mutepic2=0x7f02001c;
        public static final int newhigh=0x7f02001d;
        public static final int obamaselect=0x7f02001e;
        public static final int pics=0x7f02001f;
        public static final int play=0x7f020020;
        public static final int playstart=0x7f020021;
        public static final int startupbg=0x7f020022;
        public static final int tooslow=0x7f020023;
    }
    public static final class id {
        public static final int Calvin=0x7f090012;
        public static final int EnterPassword=0x7f090017;
        public static final int Home=0x7f090002;
        public static final int Tony=0x7f090006;
        public static final int action_settings=0x7f090018;
        public static final int back=0x7f09000a;
        public static final int dataButton=0x7f09000c;
        public static final int editText1=0x7f090015;
        public static final int finalscore=0x7f090004;
        public static final int gallery=0x7f090003;
        public static final int homeDisplayAllTimeScore=0x7f09000f;
        public static final int homeDisplayLevel=0x7f090011;
        public static final int imageButton1=0x7f090016;
        public static final int mTextField=0x7f090013;
        public static final int menuBackground=0x7f090000;
        public static final int muteButton=0x7f09000d;
        public static final int nextButton=0x7f090009;
        public static final int nextLevel=0x7f090007;
        public static final int playButton=0x7f09000b;
        public static final int previousButton=0x7f090008;
        public static final int rank=0x7f090005;
        public static final int startupBackgroundImage=0x7f090014;
        public static final int tableRow1=0x7f090001;
        public static final int tableRow2=0x7f09000e;
        public static final int tableRow3=0x7f090010;
    }
    public static final class layout {
        public static final int activity_data=0x7f030000;
        public static final int activity_endplay=0x7f030001;
        public static final int activity_gallery=0x7f030002;
        public static final int activity_main=0x7f030003;
        public static final int activity_play=0x7f030004;
        public static final int activity_startpic=0x7f030005;
        public static final int activity_startup=0x7f030006;
    }
    public static final class menu {
        public static final int main_menu=0x7f080000;
    }
    public static final class raw {
        public static final int click10=0x7f040000;
        public static final int click3=0x7f040001;
        public static final int theme=0x7f040002;
        public static final int threesecsilence=0x7f040003;
    }
    public static final class string {
        public static final int action_settings=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int hello_world=0x7f060002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
}
