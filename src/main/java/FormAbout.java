/*
 * Shows a modal about dialog whose read-only text area is filled from the class-path resource
 * Resources/Doc/ReadMe.txt, with an OK button that hides it. The text is loaded in the constructor
 * before pack and display. If loading fails, the stack trace is turned into text and shown through
 * ErrorDialog, which blocks until it is dismissed before this dialog appears.
 */
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

class FormAbout extends JDialog implements ActionListener {

	public FormAbout(JFrame owner) {
		super(owner, "JGrepperについて", true);
		String fontName1="ＭＳ ゴシック";

		this.getContentPane().setSize(550, 500);
		this.getContentPane().setLayout(null);
		this.getContentPane().setPreferredSize(new Dimension(550, 500));
		// テキスト・エリア
		JTextArea jta = new JTextArea();
		jta.setFont(new Font(fontName1, Font.PLAIN, 12));
		JScrollPane jsp = new JScrollPane(jta, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		jsp.setBounds(0, 0, 550, 450);
		jsp.setFont(new Font(fontName1, Font.PLAIN, 12));
		jta.setEditable(false);
		// ＯＫ
		JButton jbtOk = new JButton("OK");
		jbtOk.setBounds(245, 460, 60, 30);
		jbtOk.setFont(new Font(fontName1, Font.PLAIN, 12));
		jbtOk.setMargin(new Insets(0, 0, 0, 0));

		this.getContentPane().add(jsp);
		this.getContentPane().add(jbtOk);

		// Default のイベント・リスナー登録
		jbtOk.setActionCommand("OkClick");
		jbtOk.addActionListener(this);

		//----- ↓データ表示----------
		try {
			// InputStream取得
			InputStream is = this.getClass().getClassLoader().getResourceAsStream("Resources/Doc/ReadMe.txt");
			// リーダーを生成
			BufferedReader in = new BufferedReader(new InputStreamReader(is));
			// read replaces the area's contents with the whole stream, decoded with the platform
			// default charset because the InputStreamReader is given none.
			jta.read(in, null);
			is.close();
			in.close();
		} catch(Exception e2) {
			// エラーメッセージをまとめる
			StringWriter strwEx = new StringWriter();
			// If the resource is absent, getResourceAsStream yields null and the InputStreamReader
			// constructor throws, so this path shows the full trace in place of the text.
			e2.printStackTrace(new PrintWriter(strwEx));
			// メッセージ表示
			new ErrorDialog(new JFrame(), strwEx.toString());
		}
		//----- ↑データ表示----------

		this.pack();
		Rectangle bounds = this.getGraphicsConfiguration().getBounds();
		this.setLocation((bounds.width - this.getSize().width)/2, (bounds.height - this.getSize().height)/2);
		this.setVisible(true);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		String s = e.getActionCommand();
		if (s.equals("OkClick")) {
			this.setVisible(false);
		}
	}
}
