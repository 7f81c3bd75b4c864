/*
 * Describes an unpacked sync archive: the folder it sits in and the added and removed file lists
 * read from its main.json. Call setPartsFolder on a Builder first, then build. build parses
 * main.json with Gson into MainJson and copies its two lists into the response.
 */
package com.galvenor.fluentu.net.models;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

import zipsync.MainJson;

public class SyncZipResponse {
    public List<String> addedFilesList;
    public List<String> removedFilesList;
    public File responseFolder;

    public static class Builder {

        private static final String MAIN_JSON_FILENAME = "main.json";

        /**
         * The builder fills one instance in place, so every build call returns that same object
         * with its lists re-read.
         */
        public SyncZipResponse response = new SyncZipResponse();

        /**
         * If setPartsFolder was never called, the parent is null and "main.json" resolves against
         * the working directory. A missing file raises FileNotFoundException, which is an
         * IOException.
         */
        public SyncZipResponse build() throws IOException {
            Gson gson = new Gson();
            BufferedReader jsonReader = new BufferedReader(new FileReader(new File(response.responseFolder, MAIN_JSON_FILENAME)));
            MainJson mainJson = gson.fromJson(jsonReader, MainJson.class);
            response.addedFilesList = mainJson.addedFiles;
            response.removedFilesList = mainJson.removedFiles;
            jsonReader.close();
            return response;
        }

        public Builder setPartsFolder(File folder) {
            response.responseFolder = folder;
            return this;
        }

    }

    public List<String> getAddedFilesList() {
        return addedFilesList;
    }

    public List<String> getRemovedFilesList() {
        return removedFilesList;
    }

    public File getResponseFolder() {
        return responseFolder;
    }
}
