package com.galrotro.domain.common.model.prompt

/** Where prompts are asked for; sent as the query's context. */
class PromptContext(val query: String)

class PromptsResponse
