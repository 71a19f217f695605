// Stand-in for react-native-share (npm package, Android sources): the interface through which
// the app names its file provider. Not the library.
package cl.json

interface ShareApplication {
    fun getFileProviderAuthority(): String
}
