// Stand-in for Firebase's event Publisher (obfuscated pb.c_2) that DataCollectionConfig keeps.
package pb;

public interface c_2 {
}
