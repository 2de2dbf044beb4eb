// Parts of ModelMappers.java (first commit) left out of the build, kept here verbatim: library code that R8
// merged or inlined into the file, which no job calls and which cannot compile against the
// libraries' public APIs. README ("Files left out of the build") lists them; excluded-sources.txt
// keeps this file out of the compilers.

// first commit lines 13-16
import app.adapter.OptionalInput;
import app.adapter.ResponseField;
import app.analytics.EventLogger;
import app.order.BillingAddress;
// first commit lines 20-29
import app.collections.CollectionSizes;
import app.collections.EmptyList;
import app.collections.ListFilters;
import app.common.FlagStore;
import app.common.NoWhenBranchException;
import app.compat.AppOpsCompat;
import app.config.ConfigFlag;
import app.config.ConfigFlags;
import app.config.Resettable;
import app.crashreport.ReportJsonTransform;
// first commit lines 71-77
import app.profile.Gender;
import app.report.BinaryImage;
import app.report.Report;
import app.resolver.FieldValueResolver;
import app.runtime.MissingValueException;
import app.runtime.UninitializedPropertyException;
import app.rxinfo.ApprovalStatus;
// first commit lines 79-92
import app.session.IndexMapper;
import app.session.InputMapper;
import app.session.Session;
import app.species.SpeciesData;
import app.startup.SessionStarter;
import app.store.EntryStore;
import app.store.InstanceFactory;
import app.style.StyleDefaults;
import app.style.StyleSpec;
import app.support.ListUtil;
import app.support.PetMappers;
import app.support.StringBuilders;
import app.support.Strings;
import app.text.TextSearch;
// first commit lines 677-682
    @Override
    public Object get() {
        ConfigFlag<Long> flag = ConfigFlags.longFlag;
        return FlagStore.INSTANCE.get().readValue();
    }

// first commit lines 695-758
        return ((Map) obj).get(field.responseName);
    }

    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        ReportEncoder encoder = ReportJsonTransform.ENCODER;
        BinaryImage.Builder builder = new BinaryImage.Builder();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            Objects.requireNonNull(nextName);
            int keyIndex = -1;
            switch (nextName.hashCode()) {
                case -96087251:
                    if (nextName.equals("baseAddress")) {
                        keyIndex = 0;
                        break;
                    }
                    break;
                case 3373707:
                    if (nextName.equals("name")) {
                        keyIndex = 1;
                        break;
                    }
                    break;
                case 3601339:
                    if (nextName.equals("uuid")) {
                        keyIndex = 2;
                        break;
                    }
                    break;
                case 3530753:
                    if (nextName.equals("size")) {
                        keyIndex = 3;
                        break;
                    }
                    break;
            }
            switch (keyIndex) {
                case 0:
                    builder.baseAddress = jsonReader.nextLong();
                    break;
                case 1:
                    String nextString = jsonReader.nextString();
                    // The name field must not be JSON null; nextString would already fail on it,
                    // and this check supplies the message "Null name".
                    Objects.requireNonNull(nextString, "Null name");
                    builder.name = nextString;
                    break;
                case 2:
                    // Flag 2 is Base64.NO_WRAP. The decoded bytes are read as text in
                    // Report.UTF_8.
                    builder.uuid = new String(Base64.decode(jsonReader.nextString(), 2), Report.UTF_8);
                    break;
                case 3:
                    builder.size = jsonReader.nextLong();
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        return builder.build();
// first commit lines 823-829
    @Override
    public Object newInstance() {
        // Each call returns a new, separate store.
        return new EntryStore();
    }

    @Override
// first commit lines 834-843
    @Override
    public void attach(Session session) {
        session.begin();
    }

    @Override
    public void detach(Session session) {
    }

    @Override
