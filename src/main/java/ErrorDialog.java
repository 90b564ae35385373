/*
 * Shows a modal dialog with a read-only, scrollable text area that holds the given error text,
 * plus an OK button. The constructor builds the layout, fills in the text, centres the window and
 * then blocks in setVisible until OK hides it, so a caller's new ErrorDialog(...) returns only
 * after the user dismisses it.
 */
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

class ErrorDialog extends JDialog implements ActionListener {

	/**
	 * コンストラクタ
	 * @param	owner
	 * @param	strError
	 */
	public ErrorDialog(JFrame owner, String strError) {
		super(owner, "ERROR!!", true);
		String fontName1 = "ＭＳ ゴシック";

		// コンポーネントを初期化する
		this.getContentPane().setSize(550, 300);
		// With a null layout each child needs explicit bounds, and pack can only size the window
		// from the preferred size set next.
		this.getContentPane().setLayout(null);
		this.getContentPane().setPreferredSize(new Dimension(550, 300));
		// エラー表示
		JTextArea jta = new JTextArea();
		jta.setFont(new Font(fontName1, Font.PLAIN, 12));
		JScrollPane jsp = new JScrollPane(jta, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		jsp.setBounds(0, 0, 550, 250);
		jsp.setFont(new Font(fontName1, Font.PLAIN, 12));
		jta.setEditable(false);
		// ＯＫボタン
		JButton jbtOk = new JButton("OK");
		jbtOk.setBounds(245, 260, 60, 30);
		jbtOk.setFont(new Font(fontName1, Font.PLAIN, 12));
		jbtOk.setMargin(new Insets(0, 0, 0, 0));
		// 追加
		this.getContentPane().add(jsp);
		this.getContentPane().add(jbtOk);
		// アクション・リスナー登録
		jbtOk.setActionCommand("OkClick");
		jbtOk.addActionListener(this);

		// データ設定
		// エラー出力
		jta.setText(strError);

		this.pack();
		Rectangle bounds = this.getGraphicsConfiguration().getBounds();
		// センタリング
		this.setLocation((bounds.width - this.getSize().width)/2, (bounds.height - this.getSize().height)/2);
		// The dialog is modal, so this call does not return until actionPerformed hides the dialog
		// on an OK click.
		this.setVisible(true);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		String ac = e.getActionCommand();

		if (ac.equals("OkClick")) {
			this.setVisible(false);
		}
	}

}
