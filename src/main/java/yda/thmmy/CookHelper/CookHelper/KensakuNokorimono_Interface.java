package yda.thmmy.CookHelper.CookHelper;

/**
 * Constants for the leftover-ingredient search tabs; implementing classes inherit them as static
 * final fields.
 */
public interface KensakuNokorimono_Interface {

	// タブコンテンツ用配列
	public final String TAB_CONTENT[][] = 
	{
			{
				"豚肉","豚ロ","豚ひき肉","豚薄切り肉",
				"豚バラ肉薄切り","豚バラ肉","合挽き肉",
				"ベーコン","牛肉","牛肉薄切り",
				"牛フィレ肉","鶏肉","鶏もも肉",
				"鶏ささ身","鶏手羽元","ソーセージ",
				"ハム","生ハム"
			},
			{
				"アジ","サンマ","カニ","サーモン","エビ","サケ","サケの切り身",
				"あさり","本マグロ(赤身)","ぶりの切り身","紋甲イカ"
			},
			{
				"にんじん","なす","トマト","プチトマト","たまねぎ","ピーマン",
				"キャベツ","白菜","マッシュルーム","にんにく","しょうが","きゅうり",
				"しいたけ","エノキ","たけのこ","ごぼう","もやし","かぶ","ニラ","レタス","わかめ",
				"じゃがいも","ブロッコリー","パプリカ","かぼちゃ","大葉",
				"大根","ぎんなん","シメジ","ゴーヤ","コーン","里芋","高菜",
				"長ねぎ","ねぎ","刻みねぎ","白ねぎ","青ねぎ"
			},
			{
				"牛乳","バター","チーズ","溶けるチーズ","豆腐","木綿豆腐","豆乳","大豆","昆布",
				"油揚げ","ちくわ","さつま揚げ","コンソメ","こんにゃく","マカロニ",
				"はるさめ","そうめん","小麦粉","うどん","ご飯","パン","食パン",
				"バーガーバンズ","もち","サラダ油","ごま油"
			},
			{
				"温泉卵","うずら卵","ゆで卵","半熟卵"
			},
	};
	/**
	 * TAB_NAME, TAB_CONTENT and LAYOUT are parallel arrays: index i names a tab, lists its
	 * ingredients and gives its content view id, so all three must keep five entries in the same
	 * order.
	 */
	public final String TAB_NAME[] = {"肉","魚","野菜","素材","卵"};	// タブの名前用配列
    public final int LAYOUT[] = {
            R.id.countries01,
            R.id.countries02,
            R.id.countries03,
            R.id.countries04,
            R.id.countries05,
    };
}
