package compose.map;

public final class RootMapNode extends MapNode {
    /**
     * Returns a concise string representation of this node: "RootMapNode(#<hash code>)".
     */
    @Override
    public String toString() {
        // For hash code 42 this gives "RootMapNode(#42)".
        return "RootMapNode(#" + hashCode() + ")";
    }
}
