/*
 * Holds the static help content as three groups of parallel arrays: titles, message texts and
 * drawable IDs for cutting methods, spoon measures and ingredient explanations. Help_Activity
 * reads each group by the same index, so within a group the i-th title, message and image describe
 * one entry. All three arrays in a group must keep equal length and order: currently 12, 3 and 5
 * entries.
 */
package yda.thmmy.CookHelper.CookHelper;

public interface Help_Interface {
	/*----------------------------------------------------------
   										切り方解説
	----------------------------------------------------------*/
	String[] KIRIKATA_TITLE = {"いちょう切り","くし型切り","みじん切り","角切り"
		,"斜め切り","小口切り","色紙切り","千切り","短冊切り","半月切り","乱切り"
			,"輪切り"};

	/**
	 * Each entry is joined at compile time from adjacent literals. Help_Activity shows the first
	 * 10 characters in the list and the whole text in the dialog, so each entry needs at least 10
	 * characters.
	 */
	String[] KIRIKATA_MESSAGE = {"素材を縦半分に切り、 "

    + "さらに縦半分に切ったものを端から切ってゆきます。"
   
    + "4分の1にに切ったものを端から切ります切った形が"
   
    + "銀杏の葉に似ているため「いちょう切り」と呼ばれます。",

    "球形の材料を、中心に向かって四～八つ割りの放射状に"
    
  	+"切る切り方です。",

  	"材料を細かく切り刻む切り方。縦に切り込みを入れてお"
     + "き、端から細かく切ります。",

     "さいころのように約１cm角の立方体に切る切り方。材料"
     
     +"を約１cm角の棒状に切り、これを端から約１cm幅で切"
     + "っていきます。和え物やサラダに敵しています。",

     "細長い円筒形の素材を、端から斜めに切ってゆきます。",

     "細長いものを端から薄く刻むように切っていく切り方。",

     "大根のような円筒形の材料は周囲を角に切り落とし、四"
     + "角柱にして端から薄く切ります。",

     "線のように細く切ること。材料を４～５ｃｍの長さに切"
     + "って縦に薄切りにして重ね端から細く切る切り方です。",

     "まず、素材を５cm程度に切り、縦に１㎝幅で切った後、"
     + "繊維の方向が縦長になるように端から薄く切ってゆき"
     + "ます。形が短冊のようなので「短冊切り」と呼ばれま"
     + "す。",

     "素材を縦半分に切り、それを端から１～３センチ程度の"
     + "間隔で切ってゆきます。（輪切り > 半月切り）",

     "細長いものを手前に回しながら、斜めに包丁を入れてい"
     + "きます。厚さは料理によって変わりますが　表面積が"
     + "増えるので火の通りが早いのが特徴。適した野菜→きゅうりやにんじんなど",

     "切り口が円形のなるものを端から直角に切る。煮物なら"
     + "厚さ２～３ｃｍに。"
     };

	/**
	 * Drawable IDs in the same order as KIRIKATA_TITLE, used for both the list row and the dialog.
	 */
	int[] KIRIKATA_IMAGE = {R.drawable.kirikata_ichou,R.drawable.kirikata_kusigata,
		R.drawable.kirikata_mijin,R.drawable.kirikata_sainome,R.drawable.kirikata_sogi,
		R.drawable.kirikata_koguti,R.drawable.kirikata_sikisi,R.drawable.kirikata_sengiri,
		R.drawable.kirikata_tanzaku,R.drawable.kirikata_hangetu,R.drawable.kirikata_ran,
		R.drawable.kirikata_wagiri};
/*---------------------------------------------------------
   										さじ加減解説
	----------------------------------------------------------*/
	String[] SAJIKAGEN_TITLE = {"小さじ","大さじ","適量"};

	/**
	 * Shown whole as row text; tapping a row opens a separate layout instead of these strings.
	 */
	String[] SAJIKAGEN_MESSAGE = {"小さじの解説",
		"大さじの解説",
		"適量の解説"
	};

	int[] SAJIKAGEN_IMAGE = {R.drawable.saji_img_kosaji,R.drawable.saji_img_oosaji,
		R.drawable.saji_img_tekiryou };
/*---------------------------------------------------------
   										食材解説
	----------------------------------------------------------*/
    String[] KAISETU_TITLE = {"ナツメグ","オレガノ","ビネガー","テンメンジャン","ローリエ"};
    /**
     * Cut to 10 characters plus "..." in the list and shown in full in the dialog.
     */
    String[] KAISETU_MESSAGE = {"加熱すると刺激臭は弱くなり、甘さが出るのでクッキーやケーキなどに合うが、フルーツ入りのパイや焼きリンゴ、パウンドケーキやプディング、クリームスープなどにはナツメグよりメースのほうが香りが弱いので良い。シナモンと一緒に使うと一層甘さが増し、効果的なはず。この甘酸っぱい味と香りはケーキやひき肉料理を惹きたてる。",
    "ヨーロッパからアジア東部にかけて分布する多年草（毎年育つ草花）です。消化促進・発汗作用・殺菌などに効果があるとされ、地中海沿岸ではギリシア・ローマ時代から薬用として利用されてきました。現在では薬用というよりも食材としての利用の方が多く、独特の風味はトマト、チーズなどと相性がよく、イタリア料理やメキシコ料理で活躍するハーブの一つとなっています。",
    "林檎(りんご)酒・葡萄(ぶどう)酒・蒸留アルコールなどで作った西洋酢。",
    "小麦粉と塩を混ぜ特殊な麹を加えて醸造された、黒または赤褐色の味噌。甜麺醤とは、甘く（甜）小麦（麺）から作った味噌（醤）の意味。生のまま食べることも出来るのでそのまま料理に添えて食べることもある。火を通す事により強い香りが出るので肉や野菜を炒める時や煮物の隠し味や味付けとして使うとよい。回鍋肉、北京ダック、炸醤麺、麻婆豆腐、春餅などに使われる。",
    "ローリエとは月桂樹の葉のことです。クスノキ科のベイ、スウィートベイ、ローリエなどの名の常緑性の樹木ハーブです。ローマ時代から、スポーツの勝利者を讃える冠の材料としても使われます。"
    };

    int[] KAISETU_IMAGE = {R.drawable.kaisetu_natumeg,R.drawable.kaisetu_oregano,R.drawable.kaisetu_binegar,
    	R.drawable.kaisetu_tenmen,R.drawable.kaisetu_rorie};




}
