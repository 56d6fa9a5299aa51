/*
 * Shows title and content text pairs from a public list of CardItem in a RecyclerView, one
 * inflated card_item layout per row. Callers fill items directly, and RecyclerView only shows
 * changes after the adapter is notified of them.
 */
package black.nougat.icons.ddt.fragment.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import black.nougat.icons.ddt.R;

import java.util.ArrayList;

public class CardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<CardItem> items = new ArrayList<>();
    private final Context context;

    public CardAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // view. The two text views are looked up again on every bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.card_item, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.card_title)).setText(items.get(position).title);
        ((TextView) holder.itemView.findViewById(R.id.card_content)).setText(items.get(position).content);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
