/*
 * Turns a commerce detail reply into the single Commerce posted to the LiveData. Success and error
 * handling come from ResourceCallback.
 */
package commerce;

import androidx.lifecycle.MutableLiveData;

import com.bs.ecommerce.data.network.response.CommerceDetailResponse;
import com.bs.ecommerce.model.Commerce;

import network.Resource;

public class CommerceDetailCallback extends ResourceCallback<CommerceDetailResponse, Commerce> {

    public CommerceDetailCallback(MutableLiveData<Resource<Commerce>> data) {
        super(data);
    }

    @Override
    public Commerce dataOf(CommerceDetailResponse body) {
        return body.getData();
    }
}
