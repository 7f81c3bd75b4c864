/*
 * Empty configuration type that LogUploader stores but reads nothing from.
 */
package app.logs;

public final class UploadConfig {
}
