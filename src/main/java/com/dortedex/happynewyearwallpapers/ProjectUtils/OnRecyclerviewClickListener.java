/*
 * Row tap callback; position comes from getChildAdapterPosition and can be
 * RecyclerView.NO_POSITION while the adapter is changing.
 */
package com.dortedex.happynewyearwallpapers.ProjectUtils;

import android.view.View;

public interface OnRecyclerviewClickListener {
    void onClick(View view, int position);
}
