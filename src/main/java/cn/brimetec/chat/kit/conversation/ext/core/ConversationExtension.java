/*
 * Builds the ext panel for one conversation. It instantiates every class in EXTS, sorts them by
 * priority, binds each with its position in that order, and fills the pager with four-column
 * grids. Taps are dispatched by reflection to the ext's annotated method. Returned activity
 * results are split back into the ext index and the ext's own request code.
 */
package cn.brimetec.chat.kit.conversation.ext.core;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import cn.brimetec.chat.kit.annotation.ExtContextMenuItem;
import cn.brimetec.chat.kit.conversation.MessageViewModel;
import cn.brimetec.chat.kit.conversation.ext.FileExt;
import cn.brimetec.chat.kit.conversation.ext.JabExt;
import cn.brimetec.chat.kit.conversation.ext.LocationExt;
import cn.wildfirechat.model.Conversation;

/**
 * The registered ConversationExts of a conversation, in pages of eight in the ext panel's pager.
 * A tap on an item calls the ext's @ExtContextMenuItem method; results of the screens an ext
 * starts go back to that ext.
 */
public class ConversationExtension {
    /**
     * Adding an ext means listing its class here; each class needs an accessible no-argument
     * constructor, or building the panel throws.
     */
    private static final List<Class<? extends ConversationExt>> EXTS = Arrays.<Class<? extends ConversationExt>>asList(JabExt.class,
            LocationExt.class, FileExt.class);
    private final List<ConversationExt> exts = new ArrayList<>();
    private final Conversation conversation;

    public ConversationExtension(Fragment fragment, MessageViewModel messageViewModel, Conversation conversation, ViewPager pager) {
        this.conversation = conversation;
        for (Class<? extends ConversationExt> ext : EXTS) {
            try {
                exts.add(ext.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        Collections.sort(exts, new Comparator<ConversationExt>() {
            @Override
            public int compare(ConversationExt a, ConversationExt b) {
                // Higher priority comes first, e.g. LocationExt at 90 before FileExt at 80. The
                // sort is stable, so equal priorities keep EXTS order.
                return b.priority() - a.priority();
            }
        });
        // Indexes are assigned after sorting, so an ext's index equals its panel position and the
        // request codes it starts decode back to it.
        for (int i = 0; i < exts.size(); i++) {
            exts.get(i).onBind(fragment, messageViewModel, conversation, i);
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // This is the ceiling of size / 8: 3 exts give 1 page, 9 give 2.
                return (exts.size() + 7) / 8;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                GridLayout page = new GridLayout(container.getContext());
                page.setColumnCount(4);
                // Page p holds exts 8p to 8p+7, cut off at the end of the list; with 9 exts, page
                // 1 holds only the ninth.
                for (final ConversationExt ext : exts.subList(position * 8, Math.min(exts.size(), position * 8 + 8))) {
                    TextView item = new TextView(container.getContext());
                    item.setText(ext.title(container.getContext()));
                    item.setCompoundDrawablesWithIntrinsicBounds(0, ext.iconResId(), 0, 0);
                    item.setGravity(Gravity.CENTER);
                    item.setPadding(24, 24, 24, 24);
                    item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onExtClick(ext, v);
                        }
                    });
                    page.addView(item);
                }
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    private void onExtClick(ConversationExt ext, View view) {
        // getMethods lists public methods only, in no fixed order, so an ext should have exactly
        // one public annotated method taking a View and a Conversation. With none, the tap does
        // nothing.
        for (Method method : ext.getClass().getMethods()) {
            if (method.isAnnotationPresent(ExtContextMenuItem.class)) {
                try {
                    method.invoke(ext, view, conversation);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                return;
            }
        }
    }

    /** Hands a result to the ext that started the screen. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This reverses ConversationExt's encoding: 612 gives index (612 >> 8) - 1 = 1 and code
        // 612 & 0xff = 100.
        int index = (requestCode >> 8) - 1;
        // Codes below 256, which no ext produces, give index -1 and are ignored, as are indexes
        // past the list.
        if (index >= 0 && index < exts.size()) {
            exts.get(index).onActivityResult(requestCode & 0xff, resultCode, data);
        }
    }
}
