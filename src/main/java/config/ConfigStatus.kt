package config

/** Status of a secret-questions request (InitSecretsContinuation). */
enum class ConfigStatus { Ok, NetworkNeeded, Error }
