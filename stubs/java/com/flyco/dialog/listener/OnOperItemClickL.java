// Stand-in for FlycoDialog (com.flyco.dialog), written from the app's calls: told the sheet item tapped.
package com.flyco.dialog.listener;

import android.view.View;
import android.widget.AdapterView;

public interface OnOperItemClickL {
    void onOperItemClick(AdapterView<?> parent, View view, int position, long id);
}
