// Stand-in for the Luban library, written from the app's calls.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
