/*
 * Drives the whole JGrepper window through its own controls and checks what it shows, so each test
 * behaves like a user clicking buttons and menus. setUpClass writes fixture files into one
 * temporary folder, in several encodings and document formats, and opens one main window that all
 * tests share. Private widgets are read by reflection with get, and buttons are found by their
 * text or tooltip. Clicks are queued on the event thread with click, and dialogs and finished
 * searches are detected by polling with waitFor. Because the window and its history carry over
 * between tests, reset restores every option and the HTML output format before each test.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;
import javax.swing.text.Document;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.edit.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.ClientAnchor;
import org.apache.poi.ss.usermodel.Comment;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

//JGrepper の各機能を、実際の画面（ボタン・入力欄・メニュー）から操作して確かめる
public class JGrepperTest {

    /**
     * As a class rule, one folder serves every test and is removed only after the last one, so
     * fixture files written in setUpClass stay visible to all tests.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The same three lines are saved once in Shift_JIS and once in UTF-8. A search must then find
     * the first line, which contains 検索, in both files, whatever encoding detection has to do.
     */
    static final String JA = "これは日本語の検索テストです。\n文字コードを自動で判別します。\n"
            + "秀丸エディタとサクラエディタの形式で結果を出力します。\n";

    /**
     * Canonical form lets the tree test compare the selected folder's canonical file against it,
     * and gives path() the same base for every expected string.
     */
    static File dir;      //検索するフォルダ
    /**
     * This is the single window every test drives, so options and history left by one test are
     * visible to the next unless reset clears them.
     */
    static JGrepper app;  //メイン画面

    @BeforeClass
    public static void setUpClass() throws Exception {
        dir = tmp.getRoot().getCanonicalFile();
        write("a.txt", "Hello world\n  apple banana  \napple only\nbanana cherry\n", "UTF-8");
        write("sjis.txt", JA, "Shift_JIS");
        write("utf8.txt", JA, "UTF-8");
        // This file is found only with the subfolder option on. write creates the sub folder
        // first.
        write("sub/deep.txt", "apple in sub\n", "UTF-8");
        // The same sheet is written in both the old binary workbook format and the newer one, so
        // each parser is exercised with identical content.
        excel(new HSSFWorkbook(), "book.xls");
        excel(new XSSFWorkbook(), "book.xlsx");
        pdf("paper.pdf");
        // The .doc and .ppt files are not built here but copied from test resources of the same
        // name, so their expected paragraph and slide numbers depend on those resources.
        copy("letter.doc");
        copy("slides.ppt");
        // This must come after excel, because it packs the bytes of book.xls into the archive.
        zip("arc.zip");

        //前回の設定を持ち込まない
        new File("jgrepper.properties").delete();
        // Starting with the folder as an argument fills the folder box, so search can always set
        // the same folder.
        app = start(dir.getPath());
    }

    @Before
    public void reset() throws Exception {
        // check clicks a box only when its state differs, so the app's listeners see a real change
        // and never a redundant toggle.
        edt(() -> {
            check("jchkSubFolder", false);
            check("jchkArchive", false);
            check("jchkCaseSensitive", false);
            check("jchkTrim", false);
            ((JRadioButton) get(app, "jrdoAnd")).doClick();
            ((JComboBox<?>) get(app, "jcboEnc")).setSelectedItem("自動判別");
        });
        // The format button is pressed through click outside the edt block, because click must
        // queue the press and then wait for it from the test thread.
        click(button(app, "HTML形式"));
    }

    //---- ジョブ ----

    @Test
    public void startShowsMainWindowWithFolderFromArgs() throws Exception {
        assertEquals("JGrepper Ver 1.8.0", app.getTitle());
        JMenuBar bar = app.getJMenuBar();
        String menus = "";
        // Menu titles are joined in bar order, so the assertion also fixes their order.
        for (int i = 0; i < bar.getMenuCount(); i++) menus += bar.getMenu(i).getText();
        assertEquals("ファイル(F)編集(E)検索(S)ヘルプ(H)", menus);
        assertEquals("コンピュータ", ((JTree) get(app, "treeArea")).getModel().getRoot().toString());
        assertEquals("[HTML形式]", ((JLabel) get(app, "statusBar")).getText());
        // setUpClass deleted this file before the first start, so its presence shows the settings
        // have been written again since then.
        assertTrue(new File("jgrepper.properties").exists());
        // A second window started with a different folder argument must show that argument. It is
        // hidden afterwards so it does not compete with the shared window.
        JGrepper other = start(dir.getPath() + "x");
        assertEquals(dir.getPath() + "x", ((JComboBox<?>) get(other, "jcboFolder")).getSelectedItem());
        edt(() -> other.setVisible(false));
    }

    @Test
    public void searchTextFilesDetectsJapaneseEncodings() throws Exception {
        // This uses the default HTML format, where line numbers appear as "2行目:". deep.txt must be
        // absent because reset left the subfolder option off.
        String r = search("*.txt", "apple", "", "");
        assertTrue(r, r.contains(path("a.txt")) && r.contains("2行目:") && r.contains("apple only"));
        assertFalse(r, r.contains("deep.txt"));
        assertEquals("　検索完了", ((JLabel) get(app, "statusBar2")).getText());

        // In the plain format, each hit reads path(line): text. Both the Shift_JIS and the UTF-8
        // file must yield the identical decoded first line.
        click(button(app, "秀丸エディタ形式（plain text）"));
        r = search("*.txt", "検索", "", "");
        assertTrue(r, r.contains(path("sjis.txt") + "(1): これは日本語の検索テストです。"));
        assertTrue(r, r.contains(path("utf8.txt") + "(1): これは日本語の検索テストです。"));
    }

    @Test
    public void searchExcelCellsAndComments() throws Exception {
        String r = hidemaru("*.xls;*.xlsx");
        for (String f : new String[] {"book.xls", "book.xlsx"}) {
            // The cell was created at row index 0 and column index 0, so the output counts from
            // one: (1,1). Both the cell value and its comment must be reported, in both workbook
            // formats.
            assertTrue(r, r.contains("[Excel]" + path(f) + ", シート=(S1), セル(1,1)の値: apple cell"));
            assertTrue(r, r.contains("[Excel]" + path(f) + ", シート=(S1), セル(1,1)のコメント: apple comment"));
        }
    }

    @Test
    public void searchWordParagraphs() throws Exception {
        String r = hidemaru("*.doc");
        assertTrue(r, r.contains("[Word]" + path("letter.doc") + ", 1ｾｸｼｮﾝ, 2段落目: apple word paragraph"));
    }

    @Test
    public void searchPowerPointSlidesAndNotes() throws Exception {
        String r = hidemaru("*.ppt");
        // The slide body and its notes are both expected under slide 1.
        assertTrue(r, r.contains("[PowerPoint]" + path("slides.ppt") + ", 1ｽﾗｲﾄﾞ: apple slide text"));
        assertTrue(r, r.contains("[PowerPoint]" + path("slides.ppt") + ", 1ｽﾗｲﾄﾞ: apple note text"));
    }

    @Test
    public void searchPdfLines() throws Exception {
        String r = hidemaru("*.pdf");
        assertTrue(r, r.contains("[PDF]" + path("paper.pdf") + ", 1 行目: apple pdf text"));
    }

    @Test
    public void searchInsideZipOnlyWhenChecked() throws Exception {
        // The archive option is turned on here and turned off again before the second half of the
        // test.
        click(get(app, "jchkArchive"));
        String r = hidemaru("*.zip");
        String zip = "[ZIP]" + path("arc.zip") + " ==> ";
        // Hits inside an archive are prefixed by the archive path and " ==> ". The inner workbook
        // is parsed as a spreadsheet, not as raw text.
        assertTrue(r, r.contains(zip + "inner.txt(1): apple zipped"));
        assertTrue(r, r.contains(zip + "[Excel]inner.xls, シート=(S1), セル(1,1)の値: apple cell"));

        //チェックしない場合は ZIP をそのままのファイルとして読む
        click(get(app, "jchkArchive"));
        // Without the archive option the .zip is read as plain bytes. This matches only because
        // inner.txt was stored uncompressed. "(" after the path shows the plain line form, and the
        // absence of ==> shows the archive was not opened.
        r = search("*.zip", "apple zipped", "", "");
        assertTrue(r, r.contains(path("arc.zip") + "("));
        assertFalse(r, r.contains("==>"));
    }

    @Test
    public void outputFormats() throws Exception {
        String r = search("sjis.txt", "検索", "", "");
        assertTrue(r, r.contains(path("sjis.txt")) && r.contains("1行目:"));
        //ファイル名や行の HTML の記号は文字のまま表示し、リンクは見つかったファイルだけを指す
        String markup = "<b>bold</b> & \"q\" </plaintext><a href=\"file:///z\">z</a>";
        write("x&y.htm", markup + "\n", "UTF-8");
        r = search("*.htm", "bold", "", "");
        // The document's text, not its source, must contain the markup unchanged, which shows it
        // was shown as characters rather than parsed as HTML.
        assertTrue(r, r.contains(path("x&y.htm")) && r.contains(markup));
        // The first anchor in the HTML document must point to the found file. The next call must
        // leave the iterator invalid, so the anchor inside the file's own line did not become a
        // second link.
        HTMLDocument.Iterator link = ((HTMLDocument) ((JEditorPane) get(app, "jtxtResult")).getDocument()).getIterator(HTML.Tag.A);
        assertEquals("file://" + path("x&y.htm"), link.getAttributes().getAttribute(HTML.Attribute.HREF));
        link.next();
        assertFalse(link.isValid());

        click(button(app, "秀丸エディタ形式（plain text）"));
        assertEquals("[秀丸エディタ形式（plain text）]", ((JLabel) get(app, "statusBar")).getText());
        r = search("sjis.txt", "検索", "", "");
        // trim drops the trailing newline, so the whole result must be exactly one hit.
        assertEquals(path("sjis.txt") + "(1): これは日本語の検索テストです。", r.trim());

        click(button(app, "サクラエディタ形式（plain text）"));
        assertEquals("[サクラエディタ形式（plain text）]", ((JLabel) get(app, "statusBar")).getText());
        // The two patterns, separated by a semicolon, pick only utf8.txt and sjis.txt. The header
        // echoes the conditions and the folder, then one line for each disabled option.
        r = search("*8.txt;sj*", "検索", "", "");
        assertTrue(r, r.startsWith("□検索条件  \"検索\"\n検索対象   *8.txt;sj*\nフォルダ   " + dir.getPath()
                + "\n    (サブフォルダを検索しない)\n    (英大文字小文字を区別しない)\n"));
        //桁は MS932 のバイト位置 + 1
        assertTrue(r, r.contains(path("sjis.txt") + "(1,15)  [SJIS]: これは日本語の検索テストです。"));
        // Column 15 is the same for both files. これは日本語の is 7 characters, which is 14 bytes in
        // MS932, plus 1 gives 15, even though the UTF-8 file holds 21 bytes before the match.
        assertTrue(r, r.contains(path("utf8.txt") + "(1,15)  [UTF-8]: これは日本語の検索テストです。"));
        assertTrue(r, r.endsWith("\n2 個が検索されました。\n"));
    }

    @Test
    public void historyKeepsNewestFirstUpToTwenty() throws Exception {
        // Searching h1 again moves it back to the front instead of adding a duplicate, so the
        // history reads h1, h2.
        search("a.txt", "h1", "", "");
        search("a.txt", "h2", "", "");
        search("a.txt", "h1", "", "");
        JComboBox<?> regex = get(app, "jcboRegEx");
        assertEquals("h1", regex.getItemAt(0));
        assertEquals("h2", regex.getItemAt(1));

        // The loop makes 21 searches, *.n0 to *.n20. With the 20-item cap the newest, *.n20, is
        // first, *.n1 is last and *.n0 has been dropped.
        for (int i = 0; i <= 20; i++) search("*.n" + i, "h1", "", "");
        JComboBox<?> file = get(app, "jcboFile");
        assertEquals(20, file.getItemCount());
        assertEquals("*.n20", file.getItemAt(0));
        assertEquals("*.n1", file.getItemAt(19));

        // The clear buttons empty the file and folder histories. Later tests still work because
        // search sets the folder text itself.
        click(get(app, "jbtnFileClr"));
        assertEquals(0, file.getItemCount());
        click(get(app, "jbtnFolderClr"));
        assertEquals(0, ((JComboBox<?>) get(app, "jcboFolder")).getItemCount());
    }

    @Test
    public void filterDialogRegistersOrCancels() throws Exception {
        click(get(app, "jbtnFileRef"));
        JDialog d = dialog("フィルタ設定");
        JTextField text = get(d, "jtxtFile");
        // The blank entry must not be listed. The list then holds *.txt, *.xls and *.tmp, so
        // removing index 2 removes *.tmp and leaves *.txt;*.xls.
        for (String f : new String[] {"*.txt", " ", "*.xls", "*.tmp"}) {
            edt(() -> text.setText(f));
            click(button(d, "リストに追加"));
        }
        // The dialog's list is taken as the first JList found in it, because it is not looked up
        // by field name.
        edt(() -> ((JList<?>) all(d, JList.class).get(0)).setSelectedIndex(2));
        click(button(d, "削除"));
        click(button(d, "登録"));
        assertEquals("*.txt;*.xls", ((JComboBox<?>) get(app, "jcboFile")).getSelectedItem());

        //取消、または全て削除してからの登録では入力欄を変えない
        for (String[] close : new String[][] {{"取消"}, {"全て削除", "登録"}}) {
            click(get(app, "jbtnFileRef"));
            JDialog d2 = dialog("フィルタ設定");
            edt(() -> ((JTextField) get(d2, "jtxtFile")).setText("*.doc"));
            click(button(d2, "リストに追加"));
            for (String b : close) click(button(d2, b));
            assertEquals("*.txt;*.xls", ((JComboBox<?>) get(app, "jcboFile")).getSelectedItem());
        }
    }

    @Test
    public void regexHelperBuildsEachCondition() throws Exception {
        click(get(app, "jbtnRegExB"));
        JDialog d = dialog("正規表現の入力補助");
        // The dialog has three add buttons with the same text, one for each condition row. buttons
        // returns them in component order, so index 0, 1 and 2 match rows 1, 2 and 3.
        List<AbstractButton> add = buttons(d, "リストに追加");
        // Combo choices 0 to 6 applied to "ab" give ab+, ab?, ab*, ^ab, ab$, [ab] and [^ab], the
        // order the preview assertion expects.
        for (int i = 0; i < 7; i++) {
            int n = i;
            edt(() -> {
                ((JTextField) get(d, "jtxtBun1")).setText("ab");
                ((JComboBox<?>) get(d, "jcboBun1")).setSelectedIndex(n);
            });
            click(add.get(0));
        }
        // Choice 0 with a count of 2 gives (cd){2}. Choice 1 with a count of 3 gives (cd){3,}.
        for (int i = 0; i < 2; i++) {
            int n = i;
            edt(() -> {
                ((JTextField) get(d, "jtxtBun2")).setText("cd");
                ((JComboBox<?>) get(d, "jcboBun2")).setSelectedIndex(n);
                ((SpinnerNumberModel) get(d, "spnMdlN2")).setValue(2 + n);
            });
            click(add.get(1));
        }
        // The third row builds a bounded repeat, so 1 and 4 become (ef){1,4}.
        edt(() -> {
            ((JTextField) get(d, "jtxtBun3")).setText("ef");
            ((SpinnerNumberModel) get(d, "spnMdlN3")).setValue(1);
            ((SpinnerNumberModel) get(d, "spnMdlM3")).setValue(4);
        });
        click(add.get(2));
        // Each symbol button adds its own item, so pressing (, ｜ and ) in turn appends (|).
        click(button(d, "("));
        click(button(d, "｜"));
        click(button(d, ")"));
        JTextField preview = get(d, "jtxtRegex");
        assertEquals("ab+ab?ab*^abab$[ab][^ab](cd){2}(cd){3,}(ef){1,4}(|)", preview.getText());

        // Removing list item 0 removes ab+ from the front of the preview, which shows the preview
        // is rebuilt from the list.
        edt(() -> ((JList<?>) get(d, "list")).setSelectedIndex(0));
        click(button(d, "削除"));
        assertEquals("ab?ab*^abab$[ab][^ab](cd){2}(cd){3,}(ef){1,4}(|)", preview.getText());
        // Registering copies the preview into the second expression box, because the dialog was
        // opened from jbtnRegExB.
        click(button(d, "登録"));
        assertEquals(preview.getText(), ((JComboBox<?>) get(app, "jcboRegExB")).getSelectedItem());

        //取消では入力欄を変えない
        click(get(app, "jbtnRegExB"));
        JDialog d2 = dialog("正規表現の入力補助");
        click(button(d2, "("));
        click(button(d2, "取消"));
        assertEquals(preview.getText(), ((JComboBox<?>) get(app, "jcboRegExB")).getSelectedItem());
    }

    @Test
    public void regexHelperWarnsPastFiftyItems() throws Exception {
        click(get(app, "jbtnRegEx"));
        JDialog d = dialog("正規表現の入力補助");
        // 50 items is the most the list accepts. The 51st press must raise a warning, close it
        // with its first button and leave the count at 50.
        for (int i = 0; i < 50; i++) click(button(d, "("));
        click(button(d, "("));
        JDialog warn = dialog("警告メッセージ");
        click(all(warn, AbstractButton.class).get(0));
        assertEquals(50, ((JList<?>) get(d, "list")).getModel().getSize());
        // Clearing everything empties the preview. Cancel then closes the dialog without changing
        // the first expression box.
        click(button(d, "全て削除"));
        assertEquals("", ((JTextField) get(d, "jtxtRegex")).getText());
        click(button(d, "取消"));
    }

    @Test
    public void folderTreeExpandsSelectsAndReloads() throws Exception {
        JTree tree = get(app, "treeArea");
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree.getModel().getRoot();
        // Descent starts at the root's first child and then follows each name of dir's path,
        // without the file-system root. Every level is expanded before its children are searched,
        // so they are loaded first.
        TreeNode node = root.getChildAt(0);
        for (Path p : dir.toPath()) {
            TreeNode parent = node;
            edt(() -> tree.expandPath(new TreePath(((DefaultMutableTreeNode) parent).getPath())));
            node = child(parent, p.toString());
        }
        TreePath selected = new TreePath(((DefaultMutableTreeNode) node).getPath());
        // Selecting the node must put that folder into the folder box, and its canonical form must
        // equal dir.
        edt(() -> tree.setSelectionPath(selected));
        String folder = (String) ((JComboBox<?>) get(app, "jcboFolder")).getSelectedItem();
        assertEquals(dir, new File(folder).getCanonicalFile());

        // This top-level folder gained children from the expansion above. After the reload button
        // it must have none again, so the reload rebuilt the tree.
        TreeNode first = child(root.getChildAt(0), dir.toPath().getName(0).toString());
        assertTrue(first.getChildCount() > 0);
        click(button(app, "フォルダツリーを最新状態に更新する"));
        assertEquals(0, child(root.getChildAt(0), dir.toPath().getName(0).toString()).getChildCount());
    }

    @Test
    public void editMenuSelectsCopiesAndClears() throws Exception {
        search("a.txt", "apple only", "", "");
        JEditorPane pane = get(app, "jtxtResult");
        click(button(app, "検索結果を全選択"));
        // Select-all must cover the whole document, so the selection length equals the document
        // length.
        assertEquals(pane.getDocument().getLength(), pane.getSelectionEnd() - pane.getSelectionStart());
        click(button(app, "選択範囲をクリップボードにコピー"));
        // The copy is checked by reading the system clipboard as a string.
        String clip = (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
        assertTrue(clip, clip.contains("apple only"));
        click(button(app, "検索結果をクリア"));
        assertEquals("", result().trim());
    }

    @Test
    public void helpDialogsShowTheirDocuments() throws Exception {
        // Each row holds the control text, the dialog title (null means the same as the control)
        // and a phrase the dialog's text must contain.
        String[][] docs = {
                {"JGrepperについて(A)...", "JGrepperについて", "JGrepper Ver 1.8.0"},
                {"GNU General Public License version 3 (GPLv3)", null, "GNU GENERAL PUBLIC LICENSE"},
                {"Apache License Version 2.0", null, "Apache License"},
                {"The Legion of the Bouncy Castle (MIT License)", null, "The Legion of the Bouncy Castle"},
                {"NOTICE", null, "The Apache Software Foundation"}};
        for (String[] doc : docs) {
            click(button(app, doc[0]));
            JDialog d = dialog(doc[1] == null ? doc[0] : doc[1]);
            String text = all(d, JTextArea.class).get(0).getText();
            assertTrue(doc[0], text.contains(doc[2]));
            click(button(d, "OK"));
            assertFalse(d.isVisible());
        }
        // A second control with this text or tooltip must open the same about dialog.
        click(button(app, "JGrepperについて"));
        click(button(dialog("JGrepperについて"), "OK"));
    }

    @Test
    public void settingsAreSavedAndRestoredByNextStart() throws Exception {
        click(get(app, "jchkSubFolder"));
        click(get(app, "jchkTrim"));
        click(get(app, "jrdoOr"));
        click(button(app, "サクラエディタ形式（plain text）"));
        search("*.keep", "kept", "keptB", "");
        // Constructing SetProperties with the window's commonProperties is how this test saves
        // before the next start reads the settings.
        new SetProperties(get(app, "commonProperties"));

        // Without an argument the new window must take its folder and all other inputs from the
        // saved settings.
        JGrepper next = start(null);
        assertEquals("*.keep", ((JComboBox<?>) get(next, "jcboFile")).getItemAt(0));
        assertEquals(dir.getPath(), ((JComboBox<?>) get(next, "jcboFolder")).getItemAt(0));
        assertEquals("kept", ((JComboBox<?>) get(next, "jcboRegEx")).getItemAt(0));
        assertEquals("keptB", ((JComboBox<?>) get(next, "jcboRegExB")).getItemAt(0));
        assertTrue(((JCheckBox) get(next, "jchkSubFolder")).isSelected());
        assertTrue(((JCheckBox) get(next, "jchkTrim")).isSelected());
        // Case sensitivity was left off by reset, so it must come back off.
        assertFalse(((JCheckBox) get(next, "jchkCaseSensitive")).isSelected());
        assertTrue(((JRadioButton) get(next, "jrdoOr")).isSelected());
        assertEquals("[サクラエディタ形式（plain text）]", ((JLabel) get(next, "statusBar")).getText());
        edt(() -> next.setVisible(false));
    }

    //---- 検索の規則 ----

    @Test
    public void andOrOverThreeExpressions() throws Exception {
        click(button(app, "秀丸エディタ形式（plain text）"));
        assertEquals(lines(2), search("a.txt", "apple", "banana", ""));
        assertEquals(lines(3), search("a.txt", "apple", "", "only"));
        assertEquals("", search("a.txt", "apple", "banana", "only"));
        click(get(app, "jrdoOr"));
        assertEquals(lines(1, 2, 4), search("a.txt", "", "banana", "Hello"));
    }

    @Test
    public void caseAndTrimOptions() throws Exception {
        click(button(app, "秀丸エディタ形式（plain text）"));
        // Matching ignores case by default, so hello finds Hello world. It finds nothing once case
        // sensitivity is on.
        assertEquals(lines(1), search("a.txt", "hello", "", ""));
        click(get(app, "jchkCaseSensitive"));
        assertEquals("", search("a.txt", "hello", "", ""));

        assertEquals(lines(3), search("a.txt", "^apple", "", ""));
        click(get(app, "jchkTrim"));
        assertEquals(lines(2, 3), search("a.txt", "^apple", "", ""));
    }

    @Test
    public void subfolderOption() throws Exception {
        assertFalse(search("*.txt", "apple", "", "").contains("deep.txt"));
        click(get(app, "jchkSubFolder"));
        assertTrue(search("*.txt", "apple", "", "").contains(path("sub/deep.txt")));
    }

    @Test
    public void inputErrors() throws Exception {
        // A blank folder must stop the search with an error before anything runs.
        edt(() -> ((JComboBox<?>) get(app, "jcboFolder")).setSelectedItem(" "));
        click(get(app, "jbtnSearchStart"));
        assertEquals("検索するフォルダを指定してください。", closeError());

        edt(() -> {
            ((JComboBox<?>) get(app, "jcboFolder")).setSelectedItem(dir.getPath());
            // All three expression boxes are set blank, which must produce the missing-expression
            // error.
            for (String c : new String[] {"jcboRegEx", "jcboRegExB", "jcboRegExC"})
                ((JComboBox<?>) get(app, c)).setSelectedItem(" ");
        });
        click(get(app, "jbtnSearchStart"));
        assertEquals("検索する文字列を最低ひとつは指定してください。", closeError());
    }

    //---- 補助 ----

    //a.txt の指定行を秀丸エディタ形式で並べる
    static String lines(int... numbers) {
        String[] text = {"Hello world", "  apple banana  ", "apple only", "banana cherry"};
        String s = "";
        // Builds one plain-format hit per requested line. Line n uses text[n - 1], so lines(2)
        // gives the path, then (2): and the untrimmed second line.
        for (int n : numbers) s += path("a.txt") + "(" + n + "): " + text[n - 1] + "\n";
        return s;
    }

    //秀丸エディタ形式で apple を検索する
    static String hidemaru(String files) throws Exception {
        click(button(app, "秀丸エディタ形式（plain text）"));
        return search(files, "apple", "", "");
    }

    static String path(String name) {
        return new File(dir, name).getAbsolutePath();
    }

    //画面の入力欄に条件を入れて検索開始ボタンを押し、検索完了を待って結果を返す
    static String search(String files, String a, String b, String c) throws Exception {
        // statusBar2 is cleared so the following wait cannot succeed on the completion text left
        // by an earlier search.
        edt(() -> {
            ((JComboBox<?>) get(app, "jcboFile")).setSelectedItem(files);
            ((JComboBox<?>) get(app, "jcboFolder")).setSelectedItem(dir.getPath());
            ((JComboBox<?>) get(app, "jcboRegEx")).setSelectedItem(a);
            ((JComboBox<?>) get(app, "jcboRegExB")).setSelectedItem(b);
            ((JComboBox<?>) get(app, "jcboRegExC")).setSelectedItem(c);
            ((JLabel) get(app, "statusBar2")).setText("");
        });
        click(get(app, "jbtnSearchStart"));
        waitFor(() -> ((JLabel) get(app, "statusBar2")).getText().contains("検索完了"));
        // The platform line separator is changed to \n so expected strings can use \n on every
        // system.
        return result().replace(System.getProperty("line.separator"), "\n");
    }

    static String result() throws Exception {
        Document doc = ((JEditorPane) get(app, "jtxtResult")).getDocument();
        return doc.getText(0, doc.getLength());
    }

    //起動する。Windows 以外では外観設定のエラーダイアログが先に出るので閉じる
    static JGrepper start(String folder) throws Exception {
        // The constructor runs on its own thread so the test thread stays free to close the
        // look-and-feel error dialog. The array carries the result out of the lambda.
        JGrepper[] made = new JGrepper[1];
        Thread t = new Thread(() -> made[0] = new JGrepper(folder == null ? null : new String[] {folder}));
        t.start();
        click(button(dialog("ERROR!!"), "OK"));
        // The thread is joined for at most 60 seconds before the window is checked.
        t.join(60000);
        assertTrue(made[0].isVisible());
        return made[0];
    }

    static String closeError() throws Exception {
        JDialog d = dialog("ERROR!!");
        String text = all(d, JTextArea.class).get(0).getText();
        click(button(d, "OK"));
        return text;
    }

    static void check(String name, boolean on) {
        JCheckBox box = get(app, name);
        // Clicking only when the state differs makes the call idempotent.
        if (box.isSelected() != on) box.doClick();
    }

    //ボタンを押す（モーダルダイアログが開く場合も、その表示までを待つ）
    static void click(Object button) throws Exception {
        // doClick is queued instead of run here, so a modal dialog it opens cannot block the test
        // thread. The empty invokeAndWait then returns once that event has run, or once its modal
        // loop is pumping events.
        SwingUtilities.invokeLater(((AbstractButton) button)::doClick);
        edt(() -> { });
    }

    static AbstractButton button(Container c, String text) {
        List<AbstractButton> found = buttons(c, text);
        if (found.isEmpty()) throw new AssertionError("no button " + text);
        return found.get(0);
    }

    static List<AbstractButton> buttons(Container c, String text) {
        List<AbstractButton> found = new ArrayList<>();
        for (AbstractButton b : all(c, AbstractButton.class))
            if (text.equals(b.getText()) || text.equals(b.getToolTipText())) found.add(b);
        return found;
    }

    static <T> List<T> all(Container c, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) found.add(type.cast(child));
            // Menu items are not child components of a JMenu but live in its popup menu, so the
            // search descends there. The else keeps the JMenu from also being walked as a plain
            // container.
            if (child instanceof JMenu) found.addAll(all(((JMenu) child).getPopupMenu(), type));
            else if (child instanceof Container) found.addAll(all((Container) child, type));
        }
        return found;
    }

    static TreeNode child(TreeNode node, String name) {
        for (int i = 0; i < node.getChildCount(); i++)
            if (node.getChildAt(i).toString().equals(name)) return node.getChildAt(i);
        throw new AssertionError("no node " + name + " under " + node);
    }

    static JDialog dialog(String title) throws Exception {
        // Only a visible JDialog whose title matches exactly counts, so a hidden dialog with the
        // same title from an earlier test is skipped.
        return waitFor(() -> {
            for (Window w : Window.getWindows())
                if (w.isVisible() && w instanceof JDialog && title.equals(((JDialog) w).getTitle())) return (JDialog) w;
            return null;
        });
    }

    static <T> T waitFor(Callable<T> condition) throws Exception {
        for (int i = 0; i < 600; i++) {
            T value = condition.call();
            // Both lookups and yes/no checks can be polled, since any non-null value other than
            // Boolean.FALSE ends the wait. 600 tries 50 ms apart allow about 30 seconds.
            if (value != null && !Boolean.FALSE.equals(value)) return value;
            Thread.sleep(50);
        }
        String errors = "";
        // On timeout, the text of any visible ErrorDialog is added to the failure message, so the
        // cause shows in the test report.
        for (Window w : Window.getWindows())
            if (w.isVisible() && w instanceof ErrorDialog) errors += all((Container) w, JTextArea.class).get(0).getText();
        throw new AssertionError("timeout " + errors);
    }

    static void edt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    @SuppressWarnings("unchecked")
    static <T> T get(Object o, String name) {
        try {
            // getDeclaredField looks only in the object's own class, so the name must be a field
            // declared there, and setAccessible lets private fields be read.
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    //---- 検索データ ----

    static void write(String name, String text, String charset) throws Exception {
        File f = new File(dir, name);
        // Parent folders are created so names such as sub/deep.txt work.
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes(charset));
    }

    static void copy(String name) throws Exception {
        // The resource is read from the root of the test classpath.
        try (InputStream in = JGrepperTest.class.getResourceAsStream("/" + name)) {
            Files.copy(in, new File(dir, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static void excel(Workbook wb, String name) throws Exception {
        // The code uses only the shared spreadsheet interfaces, so one method serves both workbook
        // classes. The anchor's second column and row give the comment box its size.
        Sheet sheet = wb.createSheet("S1");
        Cell cell = sheet.createRow(0).createCell(0);
        cell.setCellValue("apple cell");
        ClientAnchor anchor = wb.getCreationHelper().createClientAnchor();
        anchor.setCol2(2);
        anchor.setRow2(3);
        Comment comment = sheet.createDrawingPatriarch().createCellComment(anchor);
        comment.setString(wb.getCreationHelper().createRichTextString("apple comment"));
        cell.setCellComment(comment);
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            wb.write(out);
        }
    }

    static void pdf(String name) throws Exception {
        PDDocument doc = new PDDocument();
        PDPage page = new PDPage();
        doc.addPage(page);
        PDPageContentStream cs = new PDPageContentStream(doc, page);
        cs.beginText();
        cs.setFont(PDType1Font.HELVETICA, 12);
        // A single line of text is drawn at 50, 700 on a default page, so text extraction yields
        // one line.
        cs.moveTextPositionByAmount(50, 700);
        cs.drawString("apple pdf text");
        cs.endText();
        cs.close();
        doc.save(new File(dir, name).getPath());
        doc.close();
    }

    //inner.txt は無圧縮で格納し、ZIP をそのまま読んでも一致するようにする
    static void zip(String name) throws Exception {
        byte[] text = "apple zipped\n".getBytes(StandardCharsets.US_ASCII);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(new File(dir, name)))) {
            ZipEntry e = new ZipEntry("inner.txt");
            // A stored entry needs its size and CRC set before putNextEntry, because
            // ZipOutputStream cannot compute them itself. The entry after it uses the default
            // compression.
            e.setMethod(ZipEntry.STORED);
            e.setSize(text.length);
            CRC32 crc = new CRC32();
            crc.update(text);
            e.setCrc(crc.getValue());
            out.putNextEntry(e);
            out.write(text);
            out.putNextEntry(new ZipEntry("inner.xls"));
            out.write(Files.readAllBytes(new File(dir, "book.xls").toPath()));
        }
    }
}
