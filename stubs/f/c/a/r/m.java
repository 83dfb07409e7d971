// Stand-in for Glide's manager.RequestManagerTreeNode under its shrunk name: wraps the real node Glide gives a
// request manager.
package f.c.a.r;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.util.Set;

public final class m implements RequestManagerTreeNode {
    private final RequestManagerTreeNode treeNode;

    public m(RequestManagerTreeNode treeNode) {
        this.treeNode = treeNode;
    }

    @Override
    public Set<RequestManager> getDescendants() {
        return treeNode.getDescendants();
    }
}
