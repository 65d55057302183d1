/*
 * Maps a SectionEntity to one of two adapter item view types by asking the entity whether it is a
 * header.
 */
package androidx.core.view.accessibility.sections;

import com.chad.library.adapter.base.entity.SectionEntity;

public abstract class SectionEntityItemType {
    public static int getItemType(SectionEntity entity) {
        // Headers map to -99 and every other entity maps to -100, so only these two values are
        // returned. A null entity throws NullPointerException.
        return entity.isHeader() ? SectionEntity.HEADER_TYPE : SectionEntity.NORMAL_TYPE;
    }
}
