// Stand-in for Luban (top.zibin.luban), which no registry serves: says which paths get compressed.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
