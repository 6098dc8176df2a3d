// Stand-in for UMP's ConsentRequestParameters.
package consent;

import tasks.ConsentRequestBuilder;

public class ConsentRequestParameters {
    public final ConsentRequestBuilder builder;

    public ConsentRequestParameters(ConsentRequestBuilder builder) {
        this.builder = builder;
    }
}
