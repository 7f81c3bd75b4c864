/*
 * Holds one row of the FUDOWNLOADED table: an integer key assigned by the caller, three integer
 * fields, two long fields, a raw byte payload and a text type. Every field is a boxed or reference
 * type, so a SQL NULL can be kept as Java null instead of turning into 0. FuDownloadedDao reads
 * rows into these fields through the full constructor or the setters, and writes them back through
 * the getters.
 */
package com.galvenor.fluentu.db.dao;

public class FuDownloaded
{
   private Integer pk;
   private Integer downloadedStatus;
   private Integer objId;
   private Integer user;
   private Long dateDownload;
   /**
    * The array reference is stored and returned as it is, with no copy, so changing the array
    * after setAudioData or getAudioData also changes this entity's contents.
    */
   private byte[] audioData;
   private Long comprehDownlDate;
   private String type;

   public FuDownloaded()
   {
   }

   public byte[] getAudioData()
   {
      return this.audioData;
   }

   public Long getComprehDownlDate()
   {
      return this.comprehDownlDate;
   }

   public Long getDateDownload()
   {
      return this.dateDownload;
   }

   public Integer getDownloadedStatus()
   {
      return this.downloadedStatus;
   }

   public Integer getObjId()
   {
      return this.objId;
   }

   public Integer getPk()
   {
      return this.pk;
   }

   public String getType()
   {
      return this.type;
   }

   public Integer getUser()
   {
      return this.user;
   }

   public void setAudioData(final byte[] audioData)
   {
      this.audioData = audioData;
   }

   public void setComprehDownlDate(final Long comprehDownlDate)
   {
      this.comprehDownlDate = comprehDownlDate;
   }

   public void setDateDownload(final Long dateDownload)
   {
      this.dateDownload = dateDownload;
   }

   public void setDownloadedStatus(final Integer downloadedStatus)
   {
      this.downloadedStatus = downloadedStatus;
   }

   public void setObjId(final Integer objId)
   {
      this.objId = objId;
   }

   public void setPk(final Integer pk)
   {
      this.pk = pk;
   }

   public void setType(final String type)
   {
      this.type = type;
   }

   public void setUser(final Integer user)
   {
      this.user = user;
   }

   /**
    * Only the key is set, and every other field stays null; FuDownloadedDao leaves a null field
    * unbound, so it is written as SQL NULL.
    */
   public FuDownloaded(final Integer pk)
   {
      this.pk = pk;
   }

   /**
    * The parameter order matches cursor columns 0 to 7 in FuDownloadedDao.readEntity, so
    * reordering the parameters means changing that call as well.
    */
   public FuDownloaded(final Integer pk, final Integer downloadedStatus, final Integer objId, final Integer user, final Long dateDownload, final byte[] audioData, final Long comprehDownlDate, final String type)
   {
      this.pk = pk;
      this.downloadedStatus = downloadedStatus;
      this.objId = objId;
      this.user = user;
      this.dateDownload = dateDownload;
      this.audioData = audioData;
      this.comprehDownlDate = comprehDownlDate;
      this.type = type;
   }
}
