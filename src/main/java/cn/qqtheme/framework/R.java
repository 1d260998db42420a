package cn.qqtheme.framework;

public final class R {
	public static final class drawable {
		public static final int color_picker_cursor_bottom = 0x7f0200be;
		public static final int color_picker_cursor_top = 0x7f0200bf;
		public static final int file_picker_file = 0x7f020954;
		public static final int file_picker_folder = 0x7f020955;
		public static final int file_picker_home = 0x7f020956;
		public static final int file_picker_updir = 0x7f020957;
	}
	public static final class style {
		public static final int Animation_Popup = 0x7f0a00a8;
	}
}
