/*
 * Tree node that never reports itself as a leaf, so even childless nodes appear expandable.
 */
import javax.swing.tree.DefaultMutableTreeNode;

//JTreeのノードクラス
class MyMutableTreeNode extends DefaultMutableTreeNode {
  //コンストラクタ
  public MyMutableTreeNode(Object o) {
    super(o); //親クラスのコンストラクタ
  }

  //子を持つかどうかに関わらず、常にリーフではないものとして扱う
  @Override
  public boolean isLeaf() {
    return false;
  }
}
