/*
 * Splits assignment changes into an add list and a remove list, filled by Gson from the keys add
 * and remove. The fields are private with getters only, so Gson's reflection is what sets them.
 * The added and remove models both carry an id and a type.
 */
package com.galvenor.fluentu.net.models.assignments;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AssignmentsActionResponse {
    @SerializedName("add")
    private List<AddAssignmentModel> addedItemsList;
    @SerializedName("remove")
    private List<RemoveAssignmentModel> removedItemsList;

    public List<AddAssignmentModel> getAddedItemsList() {
        return addedItemsList;
    }

    public List<RemoveAssignmentModel> getRemovedItemsList() {
        return removedItemsList;
    }

    /**
     * The added and due values stay as raw strings, and no date parsing happens here.
     */
    public class AddAssignmentModel {
        private String added;
        private String due;
        private long id;
        private String type;

        public String getAdded() {
            return added;
        }

        public String getDue() {
            return due;
        }

        public long getId() {
            return id;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * Only id and type are kept, which is enough to find an existing assignment.
     */
    public class RemoveAssignmentModel {
        private long id;
        private String type;

        public long getId() {
            return id;
        }

        public String getType() {
            return type;
        }
    }
}
