/*
 * Sets up the NetworkBoundResource flow for the tags, built on the owner's fields.
 */
package commerce;

import com.bs.ecommerce.model.TagSetting;
import com.bs.ecommerce.model.TagSettingResponse;

import java.util.List;

import app.location.NetworkBoundResource;

/**
 * The map filter tags: read from the Room cache, first fetched from the API when shouldFetch.
 */
public class TagRepository extends NetworkBoundResource<List<TagSetting>, TagSettingResponse> {

    public final CommerceRepository owner;
    public final boolean shouldFetch;

    public TagRepository(CommerceRepository owner, boolean shouldFetch) {
        this.owner = owner;
        this.shouldFetch = shouldFetch;
        // Called last, after owner and shouldFetch are set, so whatever it starts sees both
        // values.
        init();
    }
}
