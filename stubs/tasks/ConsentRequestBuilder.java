// Stand-in for UMP's ConsentRequestParameters.Builder (renamed tasks.ConsentRequestBuilder).
package tasks;

public class ConsentRequestBuilder {
    public ConsentRequestBuilder(int kind) {
    }
}
