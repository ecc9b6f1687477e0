/*
 * Models a nested webhook payload: attachments, each pairing a content-type string with a Content
 * holding schema, type, version and body items, where each body item carries text and its
 * formatting settings.
 */
package com.dravidex.dravidex.teams.model;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class WebhookPayload {
    private List<Attachment> attachments;

    public static class Attachment {
        @Setter
        @Getter
        private String contentType;

        @Setter
        @Getter
        private Content content;
    }

    public static class Content {
        /**
         * Hand-written accessors for $schema, while every other field here uses Lombok-generated
         * ones.
         */
        public void set$schema(String $schema) {
            this.$schema = $schema;
        }

        public String get$schema() {
            return $schema;
        }

        private String $schema;

        @Setter
        @Getter
        private String type;

        @Setter
        @Getter
        private String version;

        @Setter
        @Getter
        private List<BodyItem> body;
    }

    public static class BodyItem {
        @Setter
        @Getter
        private String type;

        @Setter
        @Getter
        private String text;

        @Setter
        @Getter
        private String weight;

        @Setter
        @Getter
        private String size;

        /**
         * Primitive booleans default to false when unset, and Lombok names their getters isWrap
         * and isSeparator.
         */
        @Setter
        @Getter
        private boolean wrap;

        @Setter
        @Getter
        private boolean separator;
    }
}
