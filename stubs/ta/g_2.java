// Stand-in for an unidentified library callback that CallbackAdapter kind 11 completes through b().
package ta;

public interface g_2 {
    void b();
}
