/*
 * Base for single-field edit screens. text() reads the first child of the content frame, so a
 * subclass layout must have a TextView at that position. Subclasses call invalidateOptionsMenu on
 * each edit so onPrepareOptionsMenu re-checks the confirm item.
 */
package cn.brimetec.chat.kit.user;

import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.brimetec.chat.kit.WfcBaseActivity;

import com.hsuccess.uikit.R;

/**
 * A screen editing one text (its layout's only view): "确定", enabled only while there is text,
 * saves it and closes the screen.
 */
public abstract class EditTextActivity extends WfcBaseActivity {

    private String text() {
        // Trimming makes whitespace-only input count as empty, so "  " keeps confirm disabled and
        // save() never gets leading or trailing spaces.
        return ((TextView) ((ViewGroup) findViewById(R.id.contentFrameLayout)).getChildAt(0)).getText().toString().trim();
    }

    protected abstract void save(String text);

    @Override
    protected int menu() {
        return R.menu.confirm;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.confirm).setEnabled(!text().isEmpty());
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.confirm) {
            save(text());
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
