package br.ufsc.edugraf.telis.maquina.ambiente;

import java.io.BufferedReader;
import java.util.Enumeration;

import br.ufsc.edugraf.telis.maquina.ContextoDeEdicao;

/**
 * Um contexto de edição que carrega um programa aplique de um leitor.
 */
public abstract class ContextoDeEdicaoComCarregador extends ContextoDeEdicao {

	/**
	 * Carrega os moldes, modelos, ícones e sons do programa.
	 */
	public abstract void carregar(BufferedReader entrada);

	/**
	 * Os nomes dos modelos de que se cria um ator ao iniciar o aplique.
	 */
	public abstract Enumeration obterAtoresADisparar();

	public abstract String obterNomeDoAplique();
}
