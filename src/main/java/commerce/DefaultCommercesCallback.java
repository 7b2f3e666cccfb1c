/*
 * Posts the default commerce list as a Resource. The body's data list is passed on as it is,
 * whether null or empty.
 */
package commerce;

import androidx.lifecycle.MutableLiveData;

import com.bs.ecommerce.data.network.response.CommerceResponse;
import com.bs.ecommerce.model.Commerce;

import java.util.List;

import network.Resource;

public class DefaultCommercesCallback extends ResourceCallback<CommerceResponse, List<Commerce>> {

    public DefaultCommercesCallback(MutableLiveData<Resource<List<Commerce>>> data) {
        super(data);
    }

    @Override
    public List<Commerce> dataOf(CommerceResponse body) {
        return body.getData();
    }
}
