package br.ufsc.edugraf.telis.maquina;

/**
 * Leva os nomes de elementos Telis a uma forma única, para que se comparem.
 */
public interface NormalizadorTelis {

	String normalizarNomeDeElementoTelis(String nome);

	boolean sãoIguais(String umNome, String outroNome);
}
