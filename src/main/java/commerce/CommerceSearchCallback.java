/*
 * Unwraps a search reply into its list of results. ResourceCallback skips cancelled calls, so a
 * search replaced by a newer one posts nothing.
 */
package commerce;

import androidx.lifecycle.MutableLiveData;

import com.bs.ecommerce.model.CommerceSearchResponse;
import com.bs.ecommerce.model.CommerceSearchResult;

import java.util.List;

import network.Resource;

public class CommerceSearchCallback extends ResourceCallback<CommerceSearchResponse, List<CommerceSearchResult>> {

    public CommerceSearchCallback(MutableLiveData<Resource<List<CommerceSearchResult>>> data) {
        super(data);
    }

    @Override
    public List<CommerceSearchResult> dataOf(CommerceSearchResponse body) {
        return body.getData();
    }
}
