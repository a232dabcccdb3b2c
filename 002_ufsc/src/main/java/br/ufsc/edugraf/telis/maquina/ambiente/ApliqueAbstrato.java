package br.ufsc.edugraf.telis.maquina.ambiente;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.io.BufferedReader;
import java.net.MalformedURLException;
import java.util.Enumeration;

import br.ufsc.edugraf.telis.maquina.ExcecaoEmTelis;
import br.ufsc.edugraf.telis.maquina.estimulos.CentralDeEstimulos;
import br.ufsc.edugraf.telis.maquina.linguagem.ContextoDeExecucaoTelis;

/**
 * Um applet que roda um programa aplique: init carrega o programa e cria os contextos; start
 * inicia o mundo e cria um ator de cada modelo a disparar; stop termina as tarefas dos atores.
 */
public abstract class ApliqueAbstrato extends Applet {

	private static final long serialVersionUID = 1L;

	protected ContextoDeEdicaoComCarregador contextoDeEdicao;
	protected ContextoDeExecucaoTelis contextoDeExecucao;
	protected CentralDeEstimulos centralDeEstimulos;

	protected abstract BufferedReader obterCodigoDoAplique() throws MalformedURLException;

	protected abstract CentralDeEstimulos criarCentralDeEstimulos();

	protected abstract ContextoDeExecucaoTelis criarContextoDeExecucao(Dimension dimensao);

	protected abstract ContextoDeEdicaoComCarregador criarContextoDeEdicao();

	public void init() {
		setLayout(new BorderLayout());
		contextoDeEdicao = criarContextoDeEdicao();
		try {
			contextoDeEdicao.carregar(obterCodigoDoAplique());
		} catch (MalformedURLException e) {
			System.out.println(e);
		}
		centralDeEstimulos = criarCentralDeEstimulos();
		contextoDeExecucao = criarContextoDeExecucao(getSize());
		centralDeEstimulos.conectarCliente(contextoDeExecucao);
	}

	/**
	 * Um modelo que não se instancia é relatado, e os outros atores são criados.
	 */
	public void start() {
		contextoDeExecucao.iniciarTarefa();
		validate();
		Enumeration atores = contextoDeEdicao.obterAtoresADisparar();
		while (atores.hasMoreElements()) {
			String nome = (String) atores.nextElement();
			try {
				if (contextoDeEdicao.obterModelo(nome) == null)
					throw new ExcecaoEmTelis("Modelo não encontrado: " + nome);
				contextoDeExecucao.criarCursor(0, 0, nome);
			} catch (ExcecaoEmTelis e) {
				contextoDeExecucao.tratarErro(e);
			}
		}
	}

	public void stop() {
		contextoDeExecucao.destruirThreads();
	}
}
