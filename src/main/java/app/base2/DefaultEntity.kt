package app.base2

class DefaultEntity : BaseEntity()
