package com.telvavex.hbb.domain.homecontact.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.telvavex.hbb.data.homecontact.responseentity.FamilyContactRecordEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The child's behaviour records (家园联系) a parent sees: per tag (ability, habit, character,
 * health, improvement) how many the teachers gave, and the records, newest first.
 */
public class ParentGetAllContactRespEn extends BaseResponse {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private List<TagsEntity> tags;
        private List<FamilyContactRecordEntity> records;

        /** Never null. */
        public List<TagsEntity> getTags() {
            return tags == null ? new ArrayList<TagsEntity>() : tags;
        }

        /** Never null. */
        public List<FamilyContactRecordEntity> getRecords() {
            return records == null ? new ArrayList<FamilyContactRecordEntity>() : records;
        }

        public static class TagsEntity {
            private String tag_type;
            private String tag_name;
            private String score;

            public String getTag_type() {
                return tag_type;
            }

            public String getTag_name() {
                return tag_name;
            }

            /** How many records of the tag, as text. */
            public String getScore() {
                return score == null ? "0" : score;
            }
        }
    }
}
