package com.zentano.tsmars;

public final class R
{
	public static final class attr
	{
	}

	public static final class color
	{
		public static final int beyaz = 0x7f050003;
		public static final int beyaz_2 = 0x7f050004;
		public static final int gri_1 = 0x7f050000;
		public static final int gri_2 = 0x7f050001;
		public static final int gri_3 = 0x7f050002;
		public static final int kirmizi = 0x7f050007;
		public static final int sari = 0x7f050005;
		public static final int siyah = 0x7f050006;
	}

	public static final class drawable
	{
		public static final int acilis = 0x7f020000;
		public static final int ana = 0x7f020001;
		public static final int baslat = 0x7f020002;
		public static final int bekle = 0x7f020003;
		public static final int bell = 0x7f020004;
		public static final int bilgi = 0x7f020005;
		public static final int dosyaindir = 0x7f020006;
		public static final int ileri = 0x7f020007;
		public static final int mail = 0x7f020008;
		public static final int menucikis = 0x7f020009;
		public static final int menuhakkinda = 0x7f02000a;
		public static final int programci = 0x7f02000b;
		public static final int son = 0x7f02000c;
		public static final int tab2 = 0x7f02000d;
		public static final int tab3 = 0x7f02000e;
		public static final int tab4 = 0x7f02000f;
		public static final int tsmars = 0x7f020010;
		public static final int uygulama = 0x7f020011;
		public static final int web = 0x7f020012;
		public static final int yenidenbaslat = 0x7f020013;
	}

	public static final class id
	{
		public static final int LL1 = 0x7f070002;
		public static final int LinearLayout01 = 0x7f070000;
		public static final int RelativeLayout1 = 0x7f070004;
		public static final int RelativeLayout2 = 0x7f070005;
		public static final int SeekBarTestPlay = 0x7f07000b;
		public static final int btnBaslat = 0x7f070007;
		public static final int btnBeklet = 0x7f070008;
		public static final int btnDevam = 0x7f070009;
		public static final int btnDurdur = 0x7f07000a;
		public static final int cikis = 0x7f070010;
		public static final int dosyaindir = 0x7f07000f;
		public static final int hakkinda = 0x7f070011;
		public static final int linearLayout2 = 0x7f07000d;
		public static final int reklam = 0x7f070001;
		public static final int scrollView1 = 0x7f07000c;
		public static final int txtDuaBaslik = 0x7f070003;
		public static final int txtMars = 0x7f07000e;
		public static final int zilsesi = 0x7f070006;
	}

	public static final class layout
	{
		public static final int acilis = 0x7f030000;
		public static final int anamenutab = 0x7f030001;
		public static final int hakkinda = 0x7f030002;
		public static final int main = 0x7f030003;
	}

	public static final class menu
	{
		public static final int menu = 0x7f060000;
	}

	public static final class string
	{
		public static final int apiadibilgisi = 0x7f040009;
		public static final int app_name = 0x7f040000;
		public static final int arkaplan = 0x7f040001;
		public static final int baslat = 0x7f04000f;
		public static final int programadi = 0x7f040007;
		public static final int programciadi = 0x7f04000b;
		public static final int programcieposta = 0x7f04000c;
		public static final int programciweb = 0x7f04000d;
		public static final int programhakkinda = 0x7f040008;
		public static final int programuyari = 0x7f04000a;
		public static final int strHakkinda = 0x7f040006;
		public static final int strmenu_1 = 0x7f040002;
		public static final int strmenu_2 = 0x7f040003;
		public static final int strmenu_3 = 0x7f040004;
		public static final int strmenu_4 = 0x7f040005;
		public static final int todo = 0x7f04000e;
	}
}
