/*
 * Builds a modal Swing dialog where the user assembles a regular expression from pieces: typed
 * text combined with a quantifier, anchor or character-class option, plus group and alternation
 * markers. Each add handler appends a readable description to the list model and, at the same row
 * index, a regex fragment to the parallel arrays. editRegex then rebuilds the whole expression by
 * joining the fragments in order and shows it in the read-only preview field. Deleting a row
 * removes it from both the model and the arrays, so the indexes stay aligned. Because the dialog
 * is modal, the constructor returns only after the register or cancel button hides it; the caller
 * then reads the result with getRegex, which is empty after a cancel.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;

/*****************************************
 * 正規表現の入力補助を行うフォーム <BR>
 *****************************************/
class FormCond extends JDialog implements ActionListener
{
    /**	入力補助用テキストボックス */
    private JTextField jtxtBun1,jtxtBun2,jtxtBun3;

    /**	繰り返し指定数(n)用パーツ */
    private SpinnerNumberModel spnMdlN2;
    /**
     * Spinner for the single repeat count of the second row; OnApp2Click reads spnMdlN2 directly
     * when it builds the {n} or {n,} fragment.
     */
    private JSpinner           jspnN2;

    /**	繰り返し指定数(n,m)用パーツ */
    private SpinnerNumberModel spnMdlN3,spnMdlM3;
    /**
     * Spinners for the lower and upper repeat bounds of the third row; the two are independent, so
     * the rule n ≤ m is checked only when the add button is pressed.
     */
    private JSpinner           jspnN3,jspnM3;

    /**	条件文の選択肢 */
    private JComboBox jcboBun1,jcboBun2,jcboBun3;

    /**	正規表現の構成要素名(リスト表示用)の保管クラス */
    private DefaultListModel model;

    /**	正規表現の構成要素名(リスト表示用) */
    private JList list;
    /**	正規表現の構成要素の最大数 */
    private int ListMax = 50;

    /**	正規表現の構成要素名(プレビュー表示用) */
    private JTextField jtxtRegex;

    /**	共通プロパティ情報クラス */
    private CommonProperties commonProperties;

    /**	正規表現の構成要素名情報保管用の配列 */
    private String[] aryCond;
    /**	正規表現の構成要素値情報保管用の配列 */
    private String[] aryRegex;

    /**	正規表現全体情報保管用の文字列 */
    private String strRegex;

	/*****************************************
     * コンストラクタ. <BR>
     * 
     * @param owner 親フレーム
     * @param commonProperties 共通プロパティ情報クラス
     *****************************************/
    public FormCond(JFrame owner, CommonProperties commonProperties)
	{
	    //モーダルダイアログを作成
        super(owner, "正規表現の入力補助", true);
        
        //---------------------------------------------
        //メンバー変数初期化
        //---------------------------------------------
        //親から受け取ったコンプロパを内部変数に格納
        this.commonProperties = commonProperties;
        //正規表現の構成要素数 を セット
        aryCond  = new String[ListMax];
        // Both arrays hold ListMax slots, one for each row the list can hold, and slot i holds the
        // data for list row i.
        aryRegex = new String[ListMax];
        // Stays empty until a fragment is added, so getRegex returns an empty string if nothing is
        // built.
        strRegex = "";

        //---------------------------------------------
        //使用するフォントを宣言
        //---------------------------------------------
        String selFont	  = "ＭＳ ゴシック";

        //ダイアログの大きさを指定
        getContentPane().setSize(800,450);
        //レイアウトマネージャを設定
        getContentPane().setLayout(null);
        //デフォルトの幅、高さを設定
        getContentPane().setPreferredSize(new Dimension(800,450));

        //---------------------------------------------
        //Ｌａｂｅｌを配置
        //---------------------------------------------
        //<<条件文の作成>>ｌａｂｅｌ
        JLabel jlblCond = new JLabel("<<条件文の作成>>",SwingConstants.LEFT);
        // With the null layout set above, each component appears only where setBounds puts it; the
        // label y values 10, 120 and 310 split the dialog into the builder, list and preview
        // areas.
        jlblCond.setBounds(10,10,160, 20);
        jlblCond.setFont(new Font(selFont, Font.BOLD, 12));
        jlblCond.setForeground(Color.BLUE);

        //<<条件式リスト>>ｌａｂｅｌ
        JLabel jlblList   = new JLabel("<<条件式リスト>>",SwingConstants.LEFT);
        jlblList.setBounds(10,120,160, 20);
        jlblList.setFont(new Font(selFont, Font.BOLD, 12));
        jlblList.setForeground(Color.BLUE);

        //<<正規表現プレビュー>>ｌａｂｅｌ
        JLabel jlblRegex  = new JLabel("<<正規表現プレビュー>>",SwingConstants.LEFT);
        jlblRegex.setBounds(10,310,220, 20);
        jlblRegex.setFont(new Font(selFont, Font.BOLD, 12));
        jlblRegex.setForeground(Color.BLUE);

        //---------------------------------------------
        //テキストボックスを配置
        //---------------------------------------------
        //　入力補助用テキストボックス（１）
        jtxtBun1 = new JTextField("");
        // The three input rows sit 27 pixels apart (y = 35, 62, 89), and each row's combo box,
        // spinners and add button reuse the same y value.
        jtxtBun1.setBounds(10,35,170, 20);
        jtxtBun1.setFont(new Font(selFont, Font.PLAIN, 12));
        
        //　入力補助用テキストボックス（２）
        jtxtBun2 = new JTextField("");
        jtxtBun2.setBounds(10,62,170, 20);
        jtxtBun2.setFont(new Font(selFont, Font.PLAIN, 12));
        
        //　入力補助用テキストボックス（３）
        jtxtBun3 = new JTextField("");
        jtxtBun3.setBounds(10,89,170, 20);
        jtxtBun3.setFont(new Font(selFont, Font.PLAIN, 12));

        //　入力補助用テキストボックス（表示用）
        jtxtRegex = new JTextField("");
        // Preview of the assembled expression, as wide as the list above it (680 pixels).
        jtxtRegex.setBounds(10,335,680, 20);
        jtxtRegex.setFont(new Font(selFont, Font.PLAIN, 12));
        // The user cannot edit it; editRegex replaces its text after every add or delete.
        jtxtRegex.setEditable(false);

        //---------------------------------------------
        //オプションを配置
        //---------------------------------------------
        //　条件文の作成（１）
        String SeleArray1[] = {
                  "\u3092\uff11\u500b\u4ee5\u4e0a\u542b\u3080\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000     +",
                  "\u3092\uff10\u500b\u304b\uff11\u500b\u542b\u3080\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000     ?",
                  "\u3092\uff10\u500b\u4ee5\u4e0a\u542b\u3080\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000     *",
                  "\u304c\u884c\u306e\u5148\u982d\u306b\u4e00\u81f4\u3059\u308b\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000     ^",
                  "\u304c\u884c\u306e\u672b\u5c3e\u306b\u4e00\u81f4\u3059\u308b\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000     $",
                  "\u306e\u4e2d\u306b\u542b\u307e\u308c\u308b\uff11\u6587\u5b57\u306b\u4e00\u81f4\u3059\u308b\u3000\u3000\u3000\u3000\u3000    []",
        		  "\u306e\u4e2d\u306b\u542b\u307e\u308c\u306a\u3044\uff11\u6587\u5b57\u306b\u4e00\u81f4\u3059\u308b\u3000\u3000\u3000\u3000   [^]"
	            };
        // Each option ends with ASCII spaces and then a symbol such as + or [^]. OnApp1Click finds
        // that symbol after the last ASCII space to choose the fragment it builds, so the symbol
        // must stay last and contain no space.
        jcboBun1  = new JComboBox(SeleArray1);
        // Not editable, so the selected item is always one of the strings above and its trailing
        // symbol is one that OnApp1Click tests for.
        jcboBun1.setEditable(false);
        jcboBun1.setBounds(180,35,420, 20);
        jcboBun1.setFont(new Font(selFont, Font.PLAIN, 12));
        
        //　条件文の作成（２）
        String SeleArray2[] = {
        		  "\u3092\u3061\u3087\u3046\u3069\uff4e\u56de\u7e70\u308a\u8fd4\u3057\u305f\u3082\u306e\u3092\u542b\u3080\u3000\u3000\u3000   {n}",
                  "\u3092\uff4e\u56de\u4ee5\u4e0a\u7e70\u308a\u8fd4\u3057\u305f\u3082\u306e\u3092\u542b\u3080\u3000\u3000\u3000\u3000\u3000  {n,}"
	            };
        // The trailing {n} and {n,} use an ASCII n, which the full-width replacement in
        // OnApp2Click does not match, so the symbol comparison still works after the count is
        // filled in.
        jcboBun2  = new JComboBox(SeleArray2);
        jcboBun2.setEditable(false);
        jcboBun2.setBounds(180,62,360, 20);
        jcboBun2.setFont(new Font(selFont, Font.PLAIN, 12));
        
        //　条件文の作成（３）
        String SeleArray3[] = {
        		  "\u3092\uff4e\u56de\u4ee5\u4e0a\uff4d\u56de\u4ee5\u4e0b\u7e70\u308a\u8fd4\u3057\u305f\u3082\u306e\u3092\u542b\u3080\u3000 {n,m}"
	            };
        // This row has a single option, and OnApp3Click builds its {n,m} fragment without
        // inspecting the option text.
        jcboBun3  = new JComboBox(SeleArray3);
        jcboBun3.setEditable(false);
        jcboBun3.setBounds(180,89,302, 20);
        jcboBun3.setFont(new Font(selFont, Font.PLAIN, 12));
        
        //---------------------------------------------
        //スピナーを配置
        //---------------------------------------------
        //　条件文の作成（２）のスピナー
        JLabel jlblN2  = new JLabel("ｎ=",SwingConstants.RIGHT);
        jlblN2.setBounds(540,62,20, 20);
        jlblN2.setFont(new Font(selFont, Font.PLAIN, 12));
        
        Integer curval2 = new Integer(1);
        Integer minval2 = new Integer(1);
        Integer maxval2 = null;
        Integer stpval2 = new Integer(1);
        // Initial value 1, minimum 1, step 1; the null maximum leaves no upper bound, so a repeat
        // count is at least 1.
        spnMdlN2        = new SpinnerNumberModel(curval2,minval2,maxval2,stpval2);
        
        jspnN2          = new JSpinner(spnMdlN2);
        jspnN2.setBounds(560,62,39, 20);
        jspnN2.setFont(new Font(selFont, Font.PLAIN, 12));
        
        //　条件文の作成（３）のスピナー
        JLabel jlblN3  = new JLabel("ｎ=",SwingConstants.RIGHT);
        jlblN3.setBounds(480,89,20, 20);
        jlblN3.setFont(new Font(selFont, Font.PLAIN, 12));
        
        Integer curval3 = new Integer(1);
        Integer minval3 = new Integer(1);
        Integer maxval3 = null;
        Integer stpval3 = new Integer(1);
        // Same bounds as the second row's spinner: start at 1, minimum 1, no maximum.
        spnMdlN3        = new SpinnerNumberModel(curval3,minval3,maxval3,stpval3);
        
        jspnN3          = new JSpinner(spnMdlN3);
        jspnN3.setBounds(500,89,39, 20);
        jspnN3.setFont(new Font(selFont, Font.PLAIN, 12));
        
        JLabel jlblM3  = new JLabel("ｍ=",SwingConstants.RIGHT);
        jlblM3.setBounds(540,89,20, 20);
        jlblM3.setFont(new Font(selFont, Font.PLAIN, 12));
        
        Integer curval4 = new Integer(1);
        Integer minval4 = new Integer(1);
        Integer maxval4 = null;
        Integer stpval4 = new Integer(1);
        // The m spinner also starts at 1, so with both defaults the check n ≤ m passes and {1,1}
        // is built.
        spnMdlM3        = new SpinnerNumberModel(curval4,minval4,maxval4,stpval4);
        
        jspnM3          = new JSpinner(spnMdlM3);
        jspnM3.setBounds(560,89,39, 20);
        jspnM3.setFont(new Font(selFont, Font.PLAIN, 12));
        
        //---------------------------------------------
        //ボタンを配置
        //---------------------------------------------
        //　入力補助ボタン（１）
        JButton jbtnApp1 = new JButton("リストに追加");
        jbtnApp1.setBounds(600,35,90, 20);
        jbtnApp1.setFont(new Font(selFont, Font.PLAIN, 12));
        // Zero margins let the text fit inside the narrow fixed bounds, such as the 30-pixel-wide
        // group and alternation buttons.
        jbtnApp1.setMargin(new Insets(0,0,0,0));
        jbtnApp1.setToolTipText("この条件文を<<条件式リスト>>に追加します");
        
        //　入力補助ボタン（２）
        JButton jbtnApp2 = new JButton("リストに追加");
        jbtnApp2.setBounds(600,62,90, 20);
        jbtnApp2.setFont(new Font(selFont, Font.PLAIN, 12));
        jbtnApp2.setMargin(new Insets(0,0,0,0));
        jbtnApp2.setToolTipText("この条件文を<<条件式リスト>>に追加します");
        
        //　入力補助ボタン（３）
        JButton jbtnApp3 = new JButton("リストに追加");
        jbtnApp3.setBounds(600,89,90, 20);
        jbtnApp3.setFont(new Font(selFont, Font.PLAIN, 12));
        jbtnApp3.setMargin(new Insets(0,0,0,0));
        jbtnApp3.setToolTipText("この条件文を<<条件式リスト>>に追加します");
        
        //　グループ開始ボタン
        JButton jbtnGrp1 = new JButton("(");
        // The group and alternation buttons are stacked at x = 690, just right of the list's right
        // edge (10 + 680).
        jbtnGrp1.setBounds(690,145,30, 20);
        jbtnGrp1.setFont(new Font(selFont, Font.PLAIN, 12));
        jbtnGrp1.setMargin(new Insets(0,0,0,0));
        jbtnGrp1.setToolTipText("グループ開始");
        
        //　グループ終了ボタン
        JButton jbtnGrp2 = new JButton(")");
        jbtnGrp2.setBounds(690,165,30, 20);
        jbtnGrp2.setFont(new Font(selFont, Font.PLAIN, 12));
        jbtnGrp2.setMargin(new Insets(0,0,0,0));
        jbtnGrp2.setToolTipText("グループ終了");
        
        //　|ボタン
        JButton jbtnOr = new JButton("｜");
        jbtnOr.setBounds(690,185,30, 20);
        jbtnOr.setFont(new Font(selFont, Font.PLAIN, 12));
        jbtnOr.setMargin(new Insets(0,0,0,0));
        jbtnOr.setToolTipText("または");
        
        //　削除ボタン
        JButton jbtnDel = new JButton("削除");
        // Delete buttons sit just below the list, whose bottom edge is at y = 145 + 125 = 270.
        jbtnDel.setBounds(560,280,40, 20);
        jbtnDel.setFont(new Font(selFont, Font.PLAIN, 12));
        jbtnDel.setMargin(new Insets(0,0,0,0));
        jbtnDel.setToolTipText("リスト内の選択した行を削除します");
        
        //　全て削除ボタン
        JButton jbtnAllDel = new JButton("全て削除");
        jbtnAllDel.setBounds(610,280,80, 20);
        jbtnAllDel.setFont(new Font(selFont, Font.PLAIN, 12));
        jbtnAllDel.setMargin(new Insets(0,0,0,0));
        jbtnAllDel.setToolTipText("リスト内の全ての行を削除します");
        
        //　登録ボタン
        JButton jbtnOK = new JButton("登録");
        // The register and cancel buttons are the only ways besides the title-bar close to hide
        // the modal dialog and let the constructor return.
        jbtnOK.setBounds(330,400,60, 30);
        jbtnOK.setFont(new Font(selFont, Font.PLAIN, 12));
        jbtnOK.setMargin(new Insets(0,0,0,0));
        
        //　キャンセルボタン
        JButton jbtnCan = new JButton("取消");
        jbtnCan.setBounds(410,400,60, 30);
        jbtnCan.setFont(new Font(selFont, Font.PLAIN, 12));
        jbtnCan.setMargin(new Insets(0,0,0,0));
        
        //---------------------------------------------
        //リストを配置
        //---------------------------------------------
        //　ＳｃｒｏｌｌＰａｎｅ
        model  = new DefaultListModel();
        // The list and the fragment arrays share row indexes: each addElement is followed by
        // editRegex at model.getSize() - 1, and each removal from the model is mirrored in the
        // arrays.
        list   = new JList(model);
        list.setFont(new Font(selFont, Font.PLAIN, 12));
        
        // Scroll bars appear only when the rows are longer or more numerous than the 680×125 area
        // can show.
        JScrollPane jscpaneList 
        	= new JScrollPane(list,
					          ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
					          ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        jscpaneList.setBounds(10,145,680,125);
        jscpaneList.setFont(new Font(selFont, Font.PLAIN, 12));
        
        //---------------------------------------------
        //パネルに貼り付ける
        //---------------------------------------------
        //label
        getContentPane().add(jlblCond);
        getContentPane().add(jlblList);
        getContentPane().add(jlblRegex);
        
        //テキストボックス
        getContentPane().add(jtxtBun1);
        getContentPane().add(jtxtBun2);
        getContentPane().add(jtxtBun3);
        getContentPane().add(jtxtRegex);
        
        //オプション
        getContentPane().add(jcboBun1);
        getContentPane().add(jcboBun2);
        getContentPane().add(jcboBun3);
        
        //spn
        getContentPane().add(jlblN2);
        getContentPane().add(jlblN3);
        getContentPane().add(jlblM3);
        getContentPane().add(jspnN2);
        getContentPane().add(jspnN3);
        getContentPane().add(jspnM3);
        
        //ボタン
        getContentPane().add(jbtnApp1);
        getContentPane().add(jbtnApp2);
        getContentPane().add(jbtnApp3);
        getContentPane().add(jbtnGrp1);
        getContentPane().add(jbtnGrp2);
        getContentPane().add(jbtnOr);
        getContentPane().add(jbtnDel);
        getContentPane().add(jbtnAllDel);
        getContentPane().add(jbtnOK);
        getContentPane().add(jbtnCan);
        
        //リスト
        getContentPane().add(jscpaneList);
        
        //---------------------------------------------
        //イベントを登録
        //---------------------------------------------
        //入力補助ボタン（１）
        jbtnApp1.setActionCommand("App1Click");
        // The action command strings set here are the keys actionPerformed compares against;
        // renaming one means changing both places.
        jbtnApp1.addActionListener(this);
        
        //入力補助ボタン（２）
        jbtnApp2.setActionCommand("App2Click");
        jbtnApp2.addActionListener(this);
        
        //入力補助ボタン（３）
        jbtnApp3.setActionCommand("App3Click");
        jbtnApp3.addActionListener(this);
        
        //グループ開始ボタン
        jbtnGrp1.setActionCommand("Grp1Click");
        jbtnGrp1.addActionListener(this);
        
        //グループ終了ボタン
        jbtnGrp2.setActionCommand("Grp2Click");
        jbtnGrp2.addActionListener(this);
        
        //|ボタン
        jbtnOr.setActionCommand("OrClick");
        jbtnOr.addActionListener(this);
        
        //削除ボタン
        jbtnDel.setActionCommand("DelClick");
        jbtnDel.addActionListener(this);
        
        //全て削除ボタン
        jbtnAllDel.setActionCommand("AllDelClick");
        jbtnAllDel.addActionListener(this);
        
        //登録ボタン
        jbtnOK.setActionCommand("OkClick");
        jbtnOK.addActionListener(this);
        
        //キャンセルボタン
        jbtnCan.setActionCommand("CancelClick");
        jbtnCan.addActionListener(this);
        
        //閉じるボタンはキャンセルボタンと同じく登録せずに閉じる
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                // Closing from the title bar takes the cancel path, so strRegex is cleared and
                // getRegex returns an empty string.
                OnCancelClick();
            }
        });
        
        //---------------------------------------------
        //ウィンドウを表示
        //---------------------------------------------
        //詰めてから
        pack();

        //画面中央に表示
        Rectangle Rect = getGraphicsConfiguration().getBounds();
        // pack runs first so getSize reflects the 800×450 preferred content size; for example, a
        // 1920-pixel-wide screen and an 800-pixel-wide dialog give x = (1920 − 800) / 2 = 560.
        setLocation((Rect.width - getSize().width)/2, (Rect.height - getSize().height)/2);

        //表示
        setVisible(true);
	}

	/*****************************************
     * 配列編集. <BR>
     * 
     * @param strMode      動作モード
     *                     （append、delete、alldelete の何れか）
     * @param listIndex    リスト上の選択した位置
     * @param strCond      条件配列の編集値
     * @param strRegexPart 正規表現配列の編集値
     *****************************************/
	void editRegex(String strMode, int listIndex, String strCond,String strRegexPart)
	{
		//如何なるモードであっても
		//条件文、正規表現保存用配列を更新する
		if ( strMode.equals("append") ) {
			//各配列に追加（指定された位置に）
			//条件文に追加　append
			aryCond[listIndex]  = strCond;
			//正規表現に追加　append
			aryRegex[listIndex] = strRegexPart;

		} else if ( strMode.equals("delete") ) {
			//各配列から削除（指定された位置から）
			//条件文から削除　delete
			aryCond[listIndex]  = "";
			//正規表現から削除　delete
			aryRegex[listIndex] = "";
			//配列内のデータを次の位置から１つずつ詰める
			for ( int i=(listIndex+1); i<ListMax; i++ ) {
				//条件文
				aryCond[i-1]  = aryCond[i];
				//正規表現
				aryRegex[i-1] = aryRegex[i];
			}
			//あまった配列を初期化
			aryCond[(ListMax-1)]  = null;
			// The loop above copied every later slot down by one, so the last slot is set to null;
			// the rebuild below skips it. Example: slots "(", "a+", ")" with index 1 deleted
			// become "(", ")", null, giving "()".
			aryRegex[(ListMax-1)] = null;

		} else if ( strMode.equals("alldelete") ) {
	    	//条件文、正規表現の、要素をクリアする
	    	aryCond       = null;
	    	// New arrays of ListMax null slots replace the old ones, so the rebuild below yields
	    	// an empty expression.
	    	aryRegex      = null;
	    	aryCond       = new String[ListMax];
	    	aryRegex      = new String[ListMax];

		}

        // Whatever the mode, the expression is rebuilt from scratch by joining fragments in slot
        // order and skipping null slots. Example: "(", "ab+", "|", "cd", ")" give "(ab+|cd)".
        strRegex = "";
        for (int i=0; i<ListMax; i++) {
        	// Null marks a slot that was never filled or was vacated by a delete; slots set to ""
        	// add nothing to the result.
        	if ( aryRegex[i] != null ) {
        		//正規表現を連結
        		strRegex = strRegex + aryRegex[i];
        	}
        }
        //正規表現用のテキストボックスに反映
		jtxtRegex.setText(strRegex);
	}

	/**************************************
     * イベント受信処理<BR>
     * 
     * @param e イベントの取得
     **************************************/
	@Override
	public void actionPerformed(ActionEvent e)
	{
		String key = e.getActionCommand();
        // Dispatches on the command strings set in the constructor; a command that matches none of
        // them is ignored.
        if ( key.equals("App1Click") ) {
			//入力補助ボタン１のクリック
			OnApp1Click();
        } else if ( key.equals("App2Click") ) {
			//入力補助ボタン２のクリック
			OnApp2Click();
        } else if ( key.equals("App3Click") ) {
			//入力補助ボタン３のクリック
			OnApp3Click();
        } else if ( key.equals("Grp1Click") ) {
			//グループ開始ボタン
			OnGrp1Click();
        } else if ( key.equals("Grp2Click") ) {
			//グループ終了ボタン
			OnGrp2Click();
        } else if ( key.equals("OrClick") ) {
			//|ボタン
			OnOrClick();
        } else if ( key.equals("DelClick") ) {
			//削除ボタンのクリック
			OnDelClick();
        } else if ( key.equals("AllDelClick") ) {
			//全て削除ボタンのクリック
			OnAllDelClick();
        } else if ( key.equals("OkClick") ) {
			//登録ボタンのクリック
			OnOkClick();
        } else if ( key.equals("CancelClick") ) {
			//キャンセルボタンのクリック
			OnCancelClick();
        }
	}

	/**************************************
     * 入力補助ボタン１のクリック時 <BR>
     **************************************/
	void OnApp1Click()
	{
		// Whitespace-only input is ignored without a message. Text that passes is used untrimmed,
		// so leading or trailing spaces become part of the fragment.
		if ( jtxtBun1.getText().trim().equals("") == false ) {
        	//条件式リスト数が超えてないかチェック
        	if ( model.getSize() < ListMax ) {
        		//条件式リストに追加
            	String strCond;
        		// Casting is needed because the combo box is raw-typed; its items are the String
        		// options defined in the constructor.
        		String strText = (String)jcboBun1.getSelectedItem();
        		// The description wraps the typed text in 「」 and appends the full option string,
        		// symbol included, so the symbol can be recovered from it below.
        		strCond        = "「" + jtxtBun1.getText() + "」" + strText;
        		//リストに追加
                model.addElement(strCond);
                //追加したアイテムが見えるようにスクロール
                list.ensureIndexIsVisible(model.getSize() - 1);
                
                //正規表現を作成（選択肢末尾の記号で判定）
                String strRegex = "";
                // The typed text comes before the option and the symbols contain no space, so the
                // last ASCII space is the one just before the symbol, and substring(offset).trim()
                // yields only the symbol, such as "+".
                int    offset   = strCond.lastIndexOf(" ");

                // The local strRegex shadows the field, which changes only inside editRegex.
                // Examples with text "ab": "+" gives "ab+", "^" gives "^ab", "[^]" gives "[^ab]".
                // If no symbol matches, the row is still added with an empty fragment.
                if ( strCond.substring(offset).trim().equals("+") ) {
    	        	//を１個以上含むの処理
    	        	strRegex = jtxtBun1.getText() + "+";

        		} else if ( strCond.substring(offset).trim().equals("?") ) {
    	        	//を０個か１個含むの処理
    	        	strRegex = jtxtBun1.getText() + "?";

        		} else if ( strCond.substring(offset).trim().equals("*") ) {
    	        	//を０個以上含むの処理
    	        	strRegex = jtxtBun1.getText() + "*";

        		} else if ( strCond.substring(offset).trim().equals("^") ) {
    	        	//が行の先頭に一致するの処理
    	        	strRegex = "^" + jtxtBun1.getText();

        		} else if ( strCond.substring(offset).trim().equals("$") ) {
    	        	//が行の末尾に一致するの処理
    	        	strRegex = jtxtBun1.getText() + "$";

        		} else if ( strCond.substring(offset).trim().equals("[]") ) {
    	        	//の中に含まれる１文字に一致するの処理
    	        	strRegex = "[" + jtxtBun1.getText() + "]";

        		} else if ( strCond.substring(offset).trim().equals("[^]") ) {
    	        	//の中に含まれない１文字に一致するの処理
    	        	strRegex = "[^" + jtxtBun1.getText() + "]";

        		}
	        	//配列編集処理へ
	        	editRegex("append",(model.getSize() - 1),strCond,strRegex);

        	} else {
        		//条件式リスト数が超えていたら警告
	        	JOptionPane.showMessageDialog(this,
	        										   "条件式リストの項目数が５０を超えました。"
	        										   + System.getProperty("line.separator") 
	        										   + "これ以上、条件式リストに追加できません。",
	        										   "警告メッセージ",
	        										   JOptionPane.WARNING_MESSAGE);
        	}
		}
	}

	/**************************************
     * 入力補助ボタン２のクリック時 <BR>
     **************************************/
	void OnApp2Click()
	{
		// Same whitespace rule as the first row: blank input adds nothing, and non-blank input is
		// used untrimmed.
		if ( jtxtBun2.getText().trim().equals("") == false ) {
	    	//条件式リスト数が超えてないかチェック
	    	if ( model.getSize() < ListMax ) {
	    		//条件式リストに追加
	        	String strCond;
	        	String strRegex;
	    		String strText = (String)jcboBun2.getSelectedItem();
	    		// The model was built from Integer values, so getValue returns an Integer here.
	    		Integer intNum1 = (Integer)spnMdlN2.getValue();

	    		// Replaces each run of full-width ｎ in the option text with the count, so the list
	    		// shows the actual number.
	    		strText        = strText.replaceAll("ｎ+",String.valueOf(intNum1));
	    		strCond        = "「" + jtxtBun2.getText() + "」" + strText;
	    		//リストに追加
	            model.addElement(strCond);
	            //追加したアイテムが見えるようにスクロール
	            list.ensureIndexIsVisible(model.getSize() - 1);
	            
	            //正規表現を作成（選択肢末尾の記号で判定）
	            strRegex = "";
                // As in OnApp1Click, the last ASCII space comes just before the symbol, which
                // contains none.
                int    offset   = strCond.lastIndexOf(" ");

                // The typed text is wrapped in parentheses so the count applies to the whole text.
                // Example: "ab" with n = 3 gives "(ab){3}" for {n} and "(ab){3,}" for {n,}.
                if ( strCond.substring(offset).trim().equals("{n}") ) {
	    	    	//をちょうどｎ回繰り返したものを含むの処理
                	strRegex = "(" + jtxtBun2.getText() + ")" 
                			 + "{" + String.valueOf(intNum1) + "}";

        		} else if ( strCond.substring(offset).trim().equals("{n,}") ) {
	    	    	//をｎ回以上繰り返したものを含むの処理
	            	strRegex = "(" + jtxtBun2.getText() + ")" 
                	         + "{" + String.valueOf(intNum1) + ",}";
        		}
                
	        	//配列編集処理へ
	        	editRegex("append",(model.getSize() - 1),strCond,strRegex);

	    	} else {
	    		//条件式リスト数が超えていたら警告
	        	JOptionPane.showMessageDialog(this,
	        										   "条件式リストの項目数が５０を超えました。"
	        										   + System.getProperty("line.separator") 
	        										   + "これ以上、条件式リストに追加できません。",
	        										   "警告メッセージ",
	        										   JOptionPane.WARNING_MESSAGE);
	    	}
		}
	}

	/**************************************
     * 入力補助ボタン３のクリック時 <BR>
     **************************************/
	void OnApp3Click()
	{
		// Blank input adds nothing and shows no message, even when n is greater than m.
		if ( jtxtBun3.getText().trim().equals("") == false ) {
	    	//ｎがｍより大きい場合は警告（正規表現として成り立たない）
	    	if ( ((Integer)spnMdlN3.getValue()).intValue() > ((Integer)spnMdlM3.getValue()).intValue() ) {
	        	// For example, n = 4 and m = 2 shows this warning and adds nothing; this check
	        	// runs before the capacity check, so it takes precedence.
	        	JOptionPane.showMessageDialog(this, "ｎにはｍ以下の値を指定してください。", "警告メッセージ", JOptionPane.WARNING_MESSAGE);
	    	//条件式リスト数が超えてないかチェック
	    	} else if ( model.getSize() < ListMax ) {
	    		//条件式リストに追加
	        	String strCond;
	        	String strRegex;
	    		String strText   = (String)jcboBun3.getSelectedItem();
	    		Integer intNum1  = (Integer)spnMdlN3.getValue();
	    		Integer intNum2  = (Integer)spnMdlM3.getValue();
	    		// n is filled in before m, each by replacing runs of its full-width letter; the
	    		// ASCII {n,m} suffix is not matched by either pattern.
	    		strText          = strText.replaceAll("ｎ+",String.valueOf(intNum1));
	    		strText          = strText.replaceAll("ｍ+",String.valueOf(intNum2));
	    		// Example: text "ab" with n = 2 and m = 5 gives the fragment "(ab){2,5}" below.
	    		strCond          = "「" + jtxtBun3.getText() + "」" + strText;
	    		//リストに追加
	            model.addElement(strCond);
	            //追加したアイテムが見えるようにスクロール
	            list.ensureIndexIsVisible(model.getSize() - 1);
	            
	            //正規表現を作成
	    	    //をｎ回以上ｍ回以下繰り返したものを含むの処理
	        	strRegex = "(" + jtxtBun3.getText() + ")"
	        			   + "{" + String.valueOf(intNum1) + "," + String.valueOf(intNum2) + "}";

	        	//配列編集処理へ
	        	editRegex("append",(model.getSize() - 1),strCond,strRegex);

	    	} else {
	    		//条件式リスト数が超えていたら警告
	        	JOptionPane.showMessageDialog(this,
	        										   "条件式リストの項目数が５０を超えました。"
	        										   + System.getProperty("line.separator") 
	        										   + "これ以上、条件式リストに追加できません。",
	        										   "警告メッセージ",
	        										   JOptionPane.WARNING_MESSAGE);
	    	}
		}
	}

	/**************************************
     * グループ開始ボタンのクリック時 <BR>
     **************************************/
	void OnGrp1Click()
	{
    	//条件式リスト数が超えてないかチェック
    	if ( model.getSize() < ListMax ) {
    		//条件式リストに追加
        	String strCond;
    		// The list shows a full-width parenthesis, but the fragment passed to editRegex is the
    		// ASCII "(".
    		strCond        = "（";
    		//リストに追加
            model.addElement(strCond);
            //追加したアイテムが見えるようにスクロール
            list.ensureIndexIsVisible(model.getSize() - 1);
	        //配列編集処理へ
	        editRegex("append",(model.getSize() - 1),strCond,"(");

    	} else {
    		//条件式リスト数が超えていたら警告
        	JOptionPane.showMessageDialog(this,
        										   "条件式リストの項目数が５０を超えました。"
        										   + System.getProperty("line.separator") 
        										   + "これ以上、条件式リストに追加できません。",
        										   "警告メッセージ",
        										   JOptionPane.WARNING_MESSAGE);
    	}
	}

	/**************************************
     * グループ終了ボタンのクリック時 <BR>
     **************************************/
	void OnGrp2Click()
	{
    	//条件式リスト数が超えてないかチェック
    	if ( model.getSize() < ListMax ) {
    		//条件式リストに追加
        	String strCond;
    		// Pairs with OnGrp1Click: the list shows a full-width parenthesis and the fragment is
    		// the ASCII ")".
    		strCond        = "）";
    		//リストに追加
            model.addElement(strCond);
            //追加したアイテムが見えるようにスクロール
            list.ensureIndexIsVisible(model.getSize() - 1);
	        //配列編集処理へ
	        editRegex("append",(model.getSize() - 1),strCond,")");

    	} else {
    		//条件式リスト数が超えていたら警告
        	JOptionPane.showMessageDialog(this,
        										   "条件式リストの項目数が５０を超えました。"
        										   + System.getProperty("line.separator") 
        										   + "これ以上、条件式リストに追加できません。",
        										   "警告メッセージ",
        										   JOptionPane.WARNING_MESSAGE);
    	}
	}

	/**************************************
     * |ボタンのクリック時 <BR>
     **************************************/
	void OnOrClick()
	{
    	//条件式リスト数が超えてないかチェック
    	if ( model.getSize() < ListMax ) {
    		//条件式リストに追加
        	String strCond;
    		// The list shows a full-width bar, but the fragment is the ASCII "|" alternation
    		// operator.
    		strCond        = "｜";
    		//リストに追加
            model.addElement(strCond);
            //追加したアイテムが見えるようにスクロール
            list.ensureIndexIsVisible(model.getSize() - 1);
	        //配列編集処理へ
	        editRegex("append",(model.getSize() - 1),strCond,"|");

    	} else {
    		//条件式リスト数が超えていたら警告
        	JOptionPane.showMessageDialog(this,
        										   "条件式リストの項目数が５０を超えました。"
        										   + System.getProperty("line.separator") 
        										   + "これ以上、条件式リストに追加できません。",
        										   "警告メッセージ",
        										   JOptionPane.WARNING_MESSAGE);
    	}
	}

	/**************************************
     * 削除ボタンのクリック時 <BR>
     **************************************/
	void OnDelClick()
	{
		// Does nothing when no row is selected. getSelectedIndex returns the lowest selected
		// index, so one row is removed per click, and the model row and array slot at that index
		// are removed together.
		if ( list.isSelectionEmpty() == false ) {
			//選択された位置を取得
			int index = list.getSelectedIndex();
			//条件リストから削除
        	model.remove(index);

	        //配列編集処理へ
	        editRegex("delete",index,"","");

		}
	}

	/**************************************
     * 全て削除ボタンのクリック時 <BR>
     **************************************/
	void OnAllDelClick()
	{
        //条件リストから削除
    	model.clear();

        //配列編集処理へ
        editRegex("alldelete",0,"","");
	}

	/**************************************
     * 登録ボタンのクリック時 <BR>
     **************************************/
	void OnOkClick()
	{
		// Hiding the modal dialog lets the constructor's setVisible(true) return; strRegex is
		// kept, so getRegex returns the built expression.
		setVisible(false);
	}

	/**************************************
     * キャンセルボタンのクリック時 <BR>
     **************************************/
	void OnCancelClick()
	{
        //登録せずに閉じるため、正規表現を空にする
        strRegex = "";
		// strRegex is cleared before hiding, so the caller sees an empty result once the
		// constructor returns.
		setVisible(false);
	}

    public String getRegex()
	{
    	// Returns the expression as last rebuilt by editRegex, or an empty string after a cancel
    	// or close; it reflects the user's choice only after the constructor has returned.
    	return strRegex;
	}
}
