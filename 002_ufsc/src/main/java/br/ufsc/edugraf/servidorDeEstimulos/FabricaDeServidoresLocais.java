package br.ufsc.edugraf.servidorDeEstimulos;

import br.ufsc.edugraf.servidorDeEstimulos.servidor.Comutador;
import br.ufsc.edugraf.servidorDeEstimulos.servidor.Roteador;

import java.io.InputStream;
import java.util.Properties;

public class FabricaDeServidoresLocais {
	/**
	 * Endereco padrao do servidor global de estimulos
	 */
	private static final String servidorPadrão = "servidor-central.example";

	/**
	 * Cria um servidor de estimulos local, que se comunica com o servidor central pelo endereco definido no preferencias
	 * Retorna nulo em caso de erro
	 */
	public Comutador criarServidorLocal(int porta) {

		Comutador servidor = null;
		try {
			servidor = new Comutador(porta);
			servidor.iniciar();

			servidor.adicionarObservadorDoServidor(new Roteador(obterHostDoServidor(), 5087));

			System.out.println("Servidor local inicializado com sucesso.");
		} catch (Exception e) {
			try {
				if (servidor != null) {
					servidor.fechar();
				}
			} catch (Exception e2) {
			}
			servidor = null;
		}

		return servidor;
	}

	/**
	 * Le o hostDoServidor do arquivo de preferencias; se não for possível lê-lo, retorna o host padrão
	 */
	public static String obterHostDoServidor() {
		try (InputStream in = FabricaDeServidoresLocais.class.getResourceAsStream("estimulos.preferencias")) {

			Properties preferencias = new Properties();
			preferencias.load(in);
			if (preferencias.getProperty("hostDoServidorCentral") == null) {
				throw new RuntimeException("Chave \"hostDoServidorCentral\" não definida nas configurações");
			}

			return preferencias.getProperty("hostDoServidorCentral");

		} catch (Exception e) {
			System.out.println(
					"Não foi possivel ler do arquivo de configuração, usando host padrão: " + servidorPadrão);
			return servidorPadrão;
		}

	}

}
