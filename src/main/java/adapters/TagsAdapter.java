/*
 * RecyclerView adapter for commerce tag settings. It inflates one switch row per tag and gives
 * every holder the same CloseCommercesListener. On bind it resets the switch so that only user
 * toggles reach that listener.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bs.ecommerce.model.TagSetting;
import com.bs.ecommerce.ui.adapter.view_holder.TagSettingViewHolder;
import com.pfcti.clubpromerica.R;

import java.util.List;

import listeners.CloseCommercesListener;

/**
 * One switch per commerce tag; the tag id rides on the switch so the holder can report it.
 */
public class TagsAdapter extends RecyclerView.Adapter<TagSettingViewHolder> {

    public final Context context;
    public final List<TagSetting> tags;
    public final CloseCommercesListener listener;

    public TagsAdapter(Context context, List<TagSetting> tags, CloseCommercesListener listener) {
        this.context = context;
        this.tags = tags;
        this.listener = listener;
    }

    @NonNull
    @Override
    public TagSettingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The adapter's own context is used to inflate; attaching is left to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_tag_setting, parent, false);
        return new TagSettingViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull TagSettingViewHolder holder, int position) {
        TagSetting tag = tags.get(position);
        // The tag is cleared first, so setting the state of a reused switch reports no change.
        holder.swTagSetting.setTag(null);
        holder.swTagSetting.setText(tag.getName());
        // The switch starts from the tag's stored default, not from any change the user made
        // earlier, so toggles that were not saved are lost when the row is bound again.
        holder.swTagSetting.setChecked(tag.isDefaultTag());
        // The id is set last, so it is present only for changes made after binding. A reused
        // switch never keeps the previous tag's id.
        holder.swTagSetting.setTag(tag.getId());
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }
}
