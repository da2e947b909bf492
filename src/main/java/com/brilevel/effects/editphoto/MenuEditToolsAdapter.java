/*
 * Feeds the edit tool menu: each row shows a ToolModel's label and icon, and a tap passes its
 * ToolEditType to the listener. tools and listener are assigned from outside before use. The click
 * handler is attached once per holder and looks up the item by layout position at tap time, so
 * recycled rows report the tool they currently show.
 */
package com.brilevel.effects.editphoto;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilevel.effects.util.ToolEditType;
import com.neonphotoeditor.neoneffects.spiral.R;

import java.util.ArrayList;

public class MenuEditToolsAdapter extends RecyclerView.Adapter<MenuEditToolsAdapter.ViewHolder> {
    /**
     * Read for the item count, binding and click lookup; notify the adapter when it changes.
     */
    public ArrayList<ToolModel> tools;

    /**
     * Not null-checked, so it must be set before any row is tapped.
     */
    public OnPieceFuncItemSelected listener;

    public interface OnPieceFuncItemSelected {
        void onToolSelected(ToolEditType tool);
    }

    /**
     * Immutable entry holding a label, an icon resource id and the tool type a tap reports.
     */
    public static class ToolModel {
        public final String label;
        public final int iconRes;

        public final ToolEditType type;

        public ToolModel(String label, int iconResource, ToolEditType type) {
            this.label = label;
            this.iconRes = iconResource;
            this.type = type;
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Create a new view.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.menu_row_tools, parent, false);

        return new ViewHolder(v);
    }

    /**
     * Non-static so its click handler can read the outer tools and listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView labelView;

        public ViewHolder(View v) {
            super(v);


            iconView = v.findViewById(R.id.imgToolIcon);
            labelView = v.findViewById(R.id.txtTool);


            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time rather than captured at bind time.
                    ToolModel item = tools.get(getLayoutPosition());
                    listener.onToolSelected(item.type);
                }
            });
        }
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public final void onBindViewHolder(ViewHolder holder, final int position) {

        ToolModel item = tools.get(position);
        holder.labelView.setText(item.label);
        holder.iconView.setImageResource(item.iconRes);
    }

    @Override
    public final int getItemCount() {
        return tools.size();
    }
}
