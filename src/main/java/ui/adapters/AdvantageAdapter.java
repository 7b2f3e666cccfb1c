/*
 * Feeds a RecyclerView with one row per AdvantageData entry, each showing an icon and a text.
 * onCreateViewHolder inflates advantage_item into an AdvantageViewHolder. onBindViewHolder picks
 * the icon source, sets the text and attaches an AdvantageClickListener that passes the item's
 * link, screen id and position to the adapter's listener. The context and list given to the
 * constructor are read on every bind, not copied, so changes to that list show up on the next
 * bind.
 */
package ui.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.bs.ecommerce.model.AdvantageData;
import com.bumptech.glide.Glide;
import com.pfcti.clubpromerica.R;

import java.util.List;

import listeners.ActivityHost;

/**
 * The listener field is not set by the constructor. AdvantageClickListener calls it directly, so
 * it has to be assigned before an icon is tapped.
 */
public class AdvantageAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<AdvantageData> advantages;
    public ActivityHost listener;

    /**
     * Looks up the icon and text views once per inflated row, so binding a recycled row does not
     * search the view tree again.
     */
    public static class AdvantageViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView text;

        public AdvantageViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.im_advantage_icon);
            text = (TextView) itemView.findViewById(R.id.tv_advantage_text);
        }
    }

    public AdvantageAdapter(Context context, List<AdvantageData> advantages) {
        this.context = context;
        this.advantages = advantages;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.advantage_item, parent, false);
        return new AdvantageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        AdvantageViewHolder viewHolder = (AdvantageViewHolder) holder;
        final AdvantageData advantageItem = advantages.get(position);
        final String eventText = advantageItem.getText();
        final String eventLink = advantageItem.getLink();
        final boolean isNew = advantageItem.isNewAdvantage();
        final String eventImageId = advantageItem.getImageId();
        final String eventImageUrl = advantageItem.getImageUrl();
        final String screenId = advantageItem.getScreenId();

        try {
            // Icon sources are tried in order: a named drawable resource, then a URL, then the
            // ic_web fallback. An empty id moves on to the URL, and an empty URL moves on to the
            // fallback.
            if (!eventImageId.isEmpty()) {
                // getIdentifier resolves the name as a drawable in the app's own package and
                // returns 0 when no such drawable exists.
                int resource = context.getResources().getIdentifier(eventImageId, "drawable", context.getPackageName());
                Drawable drawable = AppCompatResources.getDrawable(context, resource);
                Glide.with(context).load(drawable).into(viewHolder.icon);
            } else if (!eventImageUrl.isEmpty()) {
                Glide.with(context).load(eventImageUrl).into(viewHolder.icon);
            } else {
                Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.ic_web);
                Glide.with(context).load(drawable).into(viewHolder.icon);
            }
        } catch (Exception ex) {
            Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.ic_web);
            Glide.with(context).load(drawable).into(viewHolder.icon);
        }

        viewHolder.text.setText(eventText);

        // A new listener is built on each bind so it captures this row's link, screen id and
        // current position.
        viewHolder.icon.setOnClickListener(new AdvantageClickListener(this, eventLink, screenId, position));
    }

    @Override
    public int getItemCount() {
        return advantages.size();
    }

}
