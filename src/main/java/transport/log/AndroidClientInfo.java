/*
 * Immutable value holder for twelve device and app descriptors, each of which may be null, with
 * getters that override AndroidClientInfoBase's. Equality and hashing are by value over all twelve
 * fields, so two instances built from equal values behave alike as map keys or set members. equals
 * accepts any AndroidClientInfoBase and reads the other side through its getters, while hashCode
 * reads this object's fields directly. The nested builder only holds mutable slots.
 */
package transport.log;

public final class AndroidClientInfo extends AndroidClientInfoBase
{
    /**
     * Boxed so it can be null; equals compares it with equals rather than ==, which keeps values
     * outside the small Integer cache comparable.
     */
    public final Integer sdkVersion;
    public final String model;
    public final String hardware;
    public final String device;
    public final String product;
    public final String osBuild;
    public final String manufacturer;
    public final String fingerprint;
    public final String locale;
    public final String country;
    public final String mccMnc;
    public final String applicationBuild;

    /**
     * Stores every argument as given, nulls included; no field is validated.
     */
    public AndroidClientInfo(Integer sdkVersion, String model, String hardware, String device, String product, String osBuild, String manufacturer, String fingerprint, String locale, String country, String mccMnc, String applicationBuild)
    {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mccMnc = mccMnc;
        this.applicationBuild = applicationBuild;
    }

    /**
     * Getters return the stored references directly, and every field is an immutable String or
     * Integer.
     */
    @Override
    public final String getCountry()
    {
        return country;
    }

    @Override
    public final String getApplicationBuild()
    {
        return applicationBuild;
    }

    @Override
    public final String getDevice()
    {
        return device;
    }

    @Override
    public final String getFingerprint()
    {
        return fingerprint;
    }

    @Override
    public final String getHardware()
    {
        return hardware;
    }

    @Override
    public final boolean equals(Object object)
    {
        // The identity shortcut skips comparing twelve fields when both references point to the
        // same object.
        if (object == this)
        {
            return true;
        }
        // Any AndroidClientInfoBase can match, not only this class, because the comparison goes
        // through the base getters.
        if (!(object instanceof AndroidClientInfoBase))
        {
            return false;
        }
        AndroidClientInfoBase other = (AndroidClientInfoBase) object;
        // Every field uses the same null-safe rule: null equals only null, and otherwise String or
        // Integer equals decides. A single difference makes the whole result false.
        return (sdkVersion == null ? other.getSdkVersion() == null : sdkVersion.equals(other.getSdkVersion()))
                && (model == null ? other.getModel() == null : model.equals(other.getModel()))
                && (hardware == null ? other.getHardware() == null : hardware.equals(other.getHardware()))
                && (device == null ? other.getDevice() == null : device.equals(other.getDevice()))
                && (product == null ? other.getProduct() == null : product.equals(other.getProduct()))
                && (osBuild == null ? other.getOsBuild() == null : osBuild.equals(other.getOsBuild()))
                && (manufacturer == null ? other.getManufacturer() == null : manufacturer.equals(other.getManufacturer()))
                && (fingerprint == null ? other.getFingerprint() == null : fingerprint.equals(other.getFingerprint()))
                && (locale == null ? other.getLocale() == null : locale.equals(other.getLocale()))
                && (country == null ? other.getCountry() == null : country.equals(other.getCountry()))
                && (mccMnc == null ? other.getMccMnc() == null : mccMnc.equals(other.getMccMnc()))
                && (applicationBuild == null ? other.getApplicationBuild() == null : applicationBuild.equals(other.getApplicationBuild()));
    }

    @Override
    public final String getLocale()
    {
        return locale;
    }

    @Override
    public final String getManufacturer()
    {
        return manufacturer;
    }

    @Override
    public final String getMccMnc()
    {
        return mccMnc;
    }

    @Override
    public final int hashCode()
    {
        // Folds the fields in declaration order as hash = (hash ^ fieldHash) * 1000003, with null
        // counting as 0. When every field is null the result is 1000003 to the twelfth power,
        // wrapped to an int by overflow. Each field's hash feeds into every later multiplication,
        // so field order matters.
        int hash = ((sdkVersion == null ? 0 : sdkVersion.hashCode()) ^ 1000003) * 1000003;
        hash = (hash ^ (model == null ? 0 : model.hashCode())) * 1000003;
        hash = (hash ^ (hardware == null ? 0 : hardware.hashCode())) * 1000003;
        hash = (hash ^ (device == null ? 0 : device.hashCode())) * 1000003;
        hash = (hash ^ (product == null ? 0 : product.hashCode())) * 1000003;
        hash = (hash ^ (osBuild == null ? 0 : osBuild.hashCode())) * 1000003;
        hash = (hash ^ (manufacturer == null ? 0 : manufacturer.hashCode())) * 1000003;
        hash = (hash ^ (fingerprint == null ? 0 : fingerprint.hashCode())) * 1000003;
        hash = (hash ^ (locale == null ? 0 : locale.hashCode())) * 1000003;
        hash = (hash ^ (country == null ? 0 : country.hashCode())) * 1000003;
        hash = (hash ^ (mccMnc == null ? 0 : mccMnc.hashCode())) * 1000003;
        // The last field is XORed in without a final multiplication.
        return hash ^ (applicationBuild != null ? applicationBuild.hashCode() : 0);
    }

    @Override
    public final String getModel()
    {
        return model;
    }

    @Override
    public final String getOsBuild()
    {
        return osBuild;
    }

    @Override
    public final String getProduct()
    {
        return product;
    }

    @Override
    public final Integer getSdkVersion()
    {
        return sdkVersion;
    }

    @Override
    public final String toString()
    {
        // Builds the text in declaration order; StringBuilder renders null fields as the word
        // null.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("AndroidClientInfo{sdkVersion=");
        stringBuilder.append(sdkVersion);
        stringBuilder.append(", model=");
        stringBuilder.append(model);
        stringBuilder.append(", hardware=");
        stringBuilder.append(hardware);
        stringBuilder.append(", device=");
        stringBuilder.append(device);
        stringBuilder.append(", product=");
        stringBuilder.append(product);
        stringBuilder.append(", osBuild=");
        stringBuilder.append(osBuild);
        stringBuilder.append(", manufacturer=");
        stringBuilder.append(manufacturer);
        stringBuilder.append(", fingerprint=");
        stringBuilder.append(fingerprint);
        stringBuilder.append(", locale=");
        stringBuilder.append(locale);
        stringBuilder.append(", country=");
        stringBuilder.append(country);
        stringBuilder.append("");
        stringBuilder.append(mccMnc);
        stringBuilder.append(", applicationBuild=");
        stringBuilder.append(applicationBuild);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    /**
     * Mutable holder whose public slots mirror the outer fields and start as null; it declares no
     * methods of its own.
     */
    public static final class AndroidClientInfoBuilder extends AndroidClientInfoBase.ClientInfoBuilderBase
    {
        public Integer sdkVersion;
        public String model;
        public String hardware;
        public String device;
        public String product;
        public String osBuild;
        public String manufacturer;
        public String fingerprint;
        public String locale;
        public String country;
        public String mccMnc;

    }

}
