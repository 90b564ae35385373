/*
 * Sets each tree cell's icon from the node's text: the node labelled コンピュータ gets a monitor image
 * and every other node gets the folder image. The default renderer builds the label first, and
 * only its icon is replaced. Images load from the classpath on every render call.
 */
import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

//JTreeのノードのアイコンを設定する
//アイコンはresourcesに用意したものを使う
class MyTreeCellRenderer extends DefaultTreeCellRenderer {
  @Override
  public Component getTreeCellRendererComponent(JTree jtree, Object o, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {
    //デフォルトのレンダラを取り出す
    Component c = super.getTreeCellRendererComponent(jtree, o, sel, expanded, leaf, row, hasFocus);
    // The node's toString supplies the text that decides the icon.
    String text = o.toString();

    if (text.equals("コンピュータ")) {
      ImageIcon icon = new ImageIcon(getClass().getClassLoader().getResource("Resources/Images/icon_monitor_pc.gif"));
      ((JLabel)c).setIcon(icon);
    }
    else {
      //２文字以上の場合（ドライブやフォルダ）
      if (text.length() >= 2) {
        // A drive label such as "C:\" has a colon as its second character; both branches still use
        // the same folder image.
        String drive = text.substring(1,2);
        if (drive.equals(":")) {
          //ドライブの場合
          ImageIcon icon = new ImageIcon(getClass().getClassLoader().getResource("Resources/Images/folder.gif"));
          ((JLabel)c).setIcon(icon);
        }
        else {
          //２文字以上のフォルダ名の場合
          ImageIcon icon = new ImageIcon(getClass().getClassLoader().getResource("Resources/Images/folder.gif"));
          ((JLabel)c).setIcon(icon);
        }
      }
      else {
        //フォルダ名の場合
        ImageIcon icon = new ImageIcon(getClass().getClassLoader().getResource("Resources/Images/folder.gif"));
        ((JLabel)c).setIcon(icon);
      }
    }

    // Returns the default renderer's label with only its icon changed.
    return c;
  }

}
