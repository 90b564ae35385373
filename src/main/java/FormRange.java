/*
 * Lets the user build a list of file-name patterns in a modal dialog and hands them back as one
 * semicolon-joined string. The add button appends the typed text to a list model, and the delete
 * buttons remove one entry or all of them. The register button joins the entries into strFileList,
 * while cancel empties it. Both buttons finish by hiding the dialog, which releases the
 * constructor's blocking setVisible call, so the caller reads the result with getFileName right
 * after construction returns.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

class FormRange extends JDialog implements ActionListener {

	// File テキストボックス
	private JTextField	jtxtFile;
	// リスト・ボックス
	private DefaultListModel	model;
	private JList				list;

	private	CommonProperties commonProperties;
	// ＯＫの為のファイル名
	private String		strFileList;

	/**
	 * コンストラクタ
	 * @param owner
	 * @param commonProperties	CommonProperties
	 */
	public FormRange(JFrame owner, CommonProperties commonProperties) {
		super(owner, "フィルタ設定", true);
		this.commonProperties = commonProperties;
		this.strFileList = "";
		String fontName1="ＭＳ ゴシック";

		this.getContentPane().setSize(500, 350);
		this.getContentPane().setLayout(null);
		// The layout is null, so every child gets explicit bounds and pack relies on this
		// preferred size.
		this.getContentPane().setPreferredSize(new Dimension(500, 350));
		// File
		JLabel jlbfile = new JLabel("検索するファイル", JLabel.LEFT);
		jlbfile.setBounds(20, 30, 100, 20);
		jlbfile.setFont(new Font(fontName1, Font.PLAIN, 12));
		jtxtFile =  new JTextField("");
		jtxtFile.setBounds(125, 30, 355, 20);
		jtxtFile.setFont(new Font(fontName1, Font.PLAIN, 12));
		// File説明
		JLabel jlbfileDesc = new JLabel("(入力例) *.C､ *.CPP､ *.H など...", JLabel.LEFT);
		jlbfileDesc.setBounds(125, 53, 250, 20);
		jlbfileDesc.setFont(new Font(fontName1, Font.PLAIN, 12));
		jlbfileDesc.setForeground(Color.RED);
		// リストに追加
		JButton jbtApp = new JButton("リストに追加");
		jbtApp.setBounds(380, 55, 100, 20);
		jbtApp.setFont(new Font(fontName1, Font.PLAIN, 12));
		jbtApp.setMargin(new Insets(0, 0, 0, 0));
		// 追加したFile
		model = new DefaultListModel<String>();
		list = new JList<String>(model);
		list.setFont(new Font(fontName1, Font.PLAIN, 12));
		JScrollPane jsp = new JScrollPane(list, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		jsp.setBounds(20, 80, 460, 95);
		jsp.setFont(new Font(fontName1, Font.PLAIN, 12));
		// 削除
		JButton jbtDel = new JButton("削除");
		jbtDel.setBounds(350, 180, 40, 20);
		jbtDel.setFont(new Font(fontName1, Font.PLAIN, 12));
		jbtDel.setMargin(new Insets(0, 0, 0, 0));
		// 全て削除
		JButton jbtAllDel = new JButton("全て削除");
		jbtAllDel.setBounds(395, 180, 80, 20);
		jbtAllDel.setFont(new Font(fontName1, Font.PLAIN, 12));
		jbtAllDel.setMargin(new Insets(0, 0, 0, 0));
		// 登録ボタン
		JButton jbtOk = new JButton("登録");
		jbtOk.setBounds(180, 300, 60, 30);
		jbtOk.setFont(new Font(fontName1, Font.PLAIN, 12));
		jbtOk.setMargin(new Insets(0, 0, 0, 0));
		// キャンセルボタン
		JButton jbtCancel = new JButton("取消");
		jbtCancel.setBounds(260, 300, 60, 30);
		jbtCancel.setFont(new Font(fontName1, Font.PLAIN, 12));
		jbtCancel.setMargin(new Insets(0, 0, 0, 0));
		// 追加
		this.getContentPane().add(jlbfile);
		this.getContentPane().add(jtxtFile);
		this.getContentPane().add(jlbfileDesc);
		this.getContentPane().add(jbtApp);

		this.getContentPane().add(jsp);
		this.getContentPane().add(jbtDel);
		this.getContentPane().add(jbtAllDel);

		this.getContentPane().add(jbtOk);
		this.getContentPane().add(jbtCancel);
		// アクション・リスナー登録
		jbtApp.setActionCommand("AppClick");
		jbtApp.addActionListener(this);

		jbtDel.setActionCommand("DelClick");
		jbtDel.addActionListener(this);

		jbtAllDel.setActionCommand("AllDelClick");
		jbtAllDel.addActionListener(this);

		jbtOk.setActionCommand("OkClick");
		jbtOk.addActionListener(this);

		jbtCancel.setActionCommand("CancelClick");
		jbtCancel.addActionListener(this);

		this.pack();
		Rectangle bounds = this.getGraphicsConfiguration().getBounds();
		// Centres the dialog using the screen's width and height; for a 1920 by 1080 screen and a
		// 516 by 389 dialog this gives (702, 345).
		this.setLocation((bounds.width - this.getSize().width)/2, (bounds.height - this.getSize().height)/2);
		// The dialog is modal, so this call blocks until one of the handlers hides it.
		this.setVisible(true);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		String ac = e.getActionCommand();

		if (ac.equals("AppClick")) {	// リストに追加
			OnAppClick();
		} else if (ac.equals("DelClick")) {	// 削除
			OnDelClick();
		} else if (ac.equals("AllDelClick")) {	// 全て削除
			OnAllDelClick();
		} else if (ac.equals("OkClick")) {	// 登録
			OnOkClick();
		} else if (ac.equals("CancelClick")) {	// 取消
			OnCancelClick();
		}
	}

	/**
	 * リストに追加ボタン押下処理
	 */
	void OnAppClick() {
		// Whitespace-only input is rejected, but the untrimmed text is what gets added, and
		// duplicates are kept.
		if (!jtxtFile.getText().trim().equals("")) {
			// ListBoxに追加
			model.addElement(jtxtFile.getText());
			// 最終インデックスまでスクロール
			list.ensureIndexIsVisible(model.getSize() - 1);
		}
	}

	/**
	 * 削除ボタン押下処理
	 */
	void OnDelClick() {
		if (!list.isSelectionEmpty()) {
			// 選択インデックス取得
			int sel = list.getSelectedIndex();
			model.remove(sel);
		}
	}

	/**
	 * 全て削除ボタン押下処理
	 */
	void OnAllDelClick() {
		model.clear();
	}

	/**
	 * 登録押下処理
	 */
	void OnOkClick() {
		// An empty list hides the dialog without touching strFileList, so it keeps its earlier
		// value.
		if (model.getSize() <= 0) {
			setVisible(false);
			return;
		}

		StringBuffer strb;
		String	strWk;

		strb = new StringBuffer();

		// ＯＫボタン時、";"を連結する。
		for (int i = 0; i < model.getSize(); ++i) {
			// Reads each entry by selecting it, which leaves the last row selected afterwards.
			list.setSelectedIndex(i);
			strWk = (String)list.getSelectedValue();

			if (strWk != null) {
				strb.append(strWk);
				strb.append(";");
			}
		}

		// 最後の１文字を削除
		strFileList = strb.substring(0, strb.length() - 1);
		setVisible(false);
	}

	/**
	 * 取消押下処理。
	 */
	void OnCancelClick() {
		// Cancel discards any earlier result, so getFileName returns an empty string.
		strFileList = "";
		setVisible(false);
	}

	/**
	 * 設定されたファイル名を返す。
	 * @return	ファイル名
	 */
	public String getFileName() {
		return this.strFileList;
	}
}
