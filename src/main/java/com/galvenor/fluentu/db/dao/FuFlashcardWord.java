/*
 * Plain data holder for one word entry of a flashcard set, with a Long key, Long flashcard,
 * definition and dateAdded fields, and an Integer ordering. FuFlashcard gets lists of these from
 * the session's word DAO, keyed by its own pk.
 */
package com.galvenor.fluentu.db.dao;

public class FuFlashcardWord
{
   private Long pk;
   private Long dateAdded;
   private Long definition;
   private Long flashcard;
   private Integer ordering;

   public FuFlashcardWord()
   {
   }

   public Long getDateAdded()
   {
      return this.dateAdded;
   }

   public Long getDefinition()
   {
      return this.definition;
   }

   public Long getFlashcard()
   {
      return this.flashcard;
   }

   public Integer getOrdering()
   {
      return this.ordering;
   }

   public Long getPk()
   {
      return this.pk;
   }

   public void setDateAdded(final Long dateAdded)
   {
      this.dateAdded = dateAdded;
   }

   public void setDefinition(final Long definition)
   {
      this.definition = definition;
   }

   public void setFlashcard(final Long flashcard)
   {
      this.flashcard = flashcard;
   }

   public void setOrdering(final Integer ordering)
   {
      this.ordering = ordering;
   }

   public void setPk(final Long pk)
   {
      this.pk = pk;
   }

   public FuFlashcardWord(final Long pk)
   {
      this.pk = pk;
   }

   /**
    * The parameter order here (pk, flashcard, definition, dateAdded) is easy to mix up, and
    * because all four are Long, swapping any of them compiles without complaint.
    */
   public FuFlashcardWord(final Long pk, final Long flashcard, final Long definition, final Long dateAdded, final Integer ordering)
   {
      this.pk = pk;
      this.flashcard = flashcard;
      this.definition = definition;
      this.dateAdded = dateAdded;
      this.ordering = ordering;
   }
}
